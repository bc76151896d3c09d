/*
 * Renders each Daleto record as a list row. A row view is inflated once, its children are bound
 * into a holder by annotation, and the holder is stored as the view's tag for reuse. Rows
 * alternate between two background colors, and a numeric status picks one of three labels and text
 * colors.
 */
package com.cydarex.gamespirit.module.daleto.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Daleto;
import com.cydarex.gamespirit.module.base.BaseListAdapter;

import java.util.List;

import z.hol.inject.ViewInject;

public final class DaletoAdapter extends BaseListAdapter {



	public DaletoAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DaletoViewHolder viewHolder = null;

		// A fresh view needs inflation and binding. A recycled one already carries its holder in
		// the tag, so the binding is skipped.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_daleto, null);
			viewHolder = new DaletoViewHolder();
			ViewInject.inject(convertView, viewHolder);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DaletoViewHolder) convertView.getTag();
		}
		// Alternates by parity: positions 0 and 2 get the first color, position 1 the second.
		if (position % 2 == 0) {
			viewHolder.row.setBackgroundColor(0xFFFFBB78);
		} else {
			viewHolder.row.setBackgroundColor(0xFFB2D68E);
		}
		// Unlike getItem, there is no bounds check here, so position must be below items.size().
		Daleto entity = (Daleto) items.get(position);

		viewHolder.no.setText(entity.getNo());
		viewHolder.lotteryDate.setText(entity.getLottery_date());
		viewHolder.twdaletoNo.setText(entity.getTwdaleto_no());
		viewHolder.winSpecialNo.setText(entity.getWin_special_no());
		
		// Only -1, 0 and 1 are handled. Any other status leaves the text and color from the view's
		// previous use, because the view may be recycled.
		if(entity.getStatus() == -1){
			
			viewHolder.status.setText("正在投注");
			viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.yellow));
			
		}else if(entity.getStatus() == 0){
			
			viewHolder.status.setText("等待開獎");
			viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.purple));
			
		}else if(entity.getStatus() == 1){
			
			viewHolder.status.setText("已開獎");
			viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.lowgreen));
			
		}
		viewHolder.prizePool.setText(entity.getPrize_pool());
		viewHolder.winBets.setText(entity.getWin_bets());
		viewHolder.eachPrize.setText(entity.getEach_prize());


		return convertView;
	}

}
