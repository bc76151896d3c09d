/*
 * Renders DaletoNumber entries as tappable cells and reuses inflated views through a tagged
 * holder. Each cell shows its number padded to two digits and is styled by the entry's selected
 * flag. It also gets a new click listener that works on this adapter's items and on the Handler
 * given to the constructor.
 */
package com.cydarex.gamespirit.module.daleto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.DaletoNumber;
import com.cydarex.gamespirit.module.base.BaseListAdapter;

import java.util.List;

import z.hol.inject.ViewInject;

public final class DaletoNumberAdapter extends BaseListAdapter {

	Handler							mHandler;

	public DaletoNumberAdapter(Context context, List list, Handler handler) {
		super(context, list);
		mHandler = handler;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DaletoNumberViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_daleto_number, null);
			viewHolder = new DaletoNumberViewHolder(this);
			ViewInject.inject(convertView, viewHolder);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DaletoNumberViewHolder) convertView.getTag();
		}
		DaletoNumber number = (DaletoNumber) items.get(position);
		
		// Pads single digits, so 7 shows as "07" while 12 stays "12".
		if(number.getNum() < 10){
			
			viewHolder.numberText.setText("0"+number.getNum()+"");
			
		}else{
			
			viewHolder.numberText.setText(number.getNum()+"");
			
		}
		
		// Selected entries get the button drawable with white text. The rest get the round
		// background with dark text.
		if (number.isSelect()) {
			viewHolder.numberText.setBackgroundResource(R.drawable.white_btn);
			viewHolder.numberText.setTextColor(Color.WHITE);
		} else {
			viewHolder.numberText.setBackgroundResource(R.drawable.white_round_background);
			viewHolder.numberText.setTextColor(0xFF242424);
		}
		// A new listener is attached on every bind, so a recycled view always acts on the number
		// now at its position.
		viewHolder.numberText.setOnClickListener(new DaletoNumberClickListener(this,number));
		
		return convertView;
	}

}
