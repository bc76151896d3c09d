/*
 * Renders each MyDaleto record as a row with a result label, prize and draw fields, and a variable
 * number of purchase lines. Row views are inflated once and reused through a tagged holder. The
 * purchase lines are rebuilt on every bind: both column containers are emptied, then each BuyNo
 * adds one view to each column so the two columns stay aligned line by line.
 */
package com.cydarex.gamespirit.module.daleto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.BuyNo;
import com.cydarex.gamespirit.common.bean.MyDaleto;
import com.cydarex.gamespirit.module.base.BaseListAdapter;

import java.util.List;

import z.hol.inject.ViewInject;

public final class MyDaletoAdapter extends BaseListAdapter {



	public MyDaletoAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes when items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyDaletoViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_mydaleto, null);
			viewHolder = new MyDaletoViewHolder();
			ViewInject.inject(convertView, viewHolder);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyDaletoViewHolder) convertView.getTag();
		}
		MyDaleto entity = (MyDaleto) items.get(position);
		if (position % 2 == 0) {
			viewHolder.row.setBackgroundColor(0xFF76F798);
		} else {
			viewHolder.row.setBackgroundColor(0xFFA8ECFD);
		}
		viewHolder.no.setText(entity.getDaleto_no());
		// getRes is parsed each time it is compared, and a non-numeric value throws
		// NumberFormatException. Values other than 1, 0 or -1 leave the previous text on a reused
		// view.
		if (Integer.parseInt(entity.getRes()) == 1) {
			
			viewHolder.result.setText("中獎");
			
		} else if(Integer.parseInt(entity.getRes()) == 0){
			
			viewHolder.result.setText("未中獎");
			
		}else if(Integer.parseInt(entity.getRes()) == -1){
			
			viewHolder.result.setText("未開獎");
			
		}

		viewHolder.eachPrize.setText(entity.getEach_prize());
		viewHolder.totalPrize.setText(entity.getTotal_prize());
		viewHolder.winSpecialNo.setText(entity.getWin_special_no());
		viewHolder.twdaletoNo.setText(entity.getTwdaleto_no());
		viewHolder.lotteryDate.setText(entity.getTwdaleto_date());
		

		// Clearing is required because a recycled row still holds the lines added for its previous
		// item. Without it, lines would pile up.
		viewHolder.buyNosLayout.removeAllViews(); 
		viewHolder.buyBetsLayout.removeAllViews();
		
		for(int i=0; i<entity.getBuyNos().size(); i++){
			
			BuyNo buyNo = (BuyNo) entity.getBuyNos().get(i);
			
			// A fresh pair of views is inflated for each BuyNo on every bind.
			View betNoItemView = LayoutInflater.from(mContext).inflate(R.layout.daleto_buyno_item, null);
			View betBetItemView = LayoutInflater.from(mContext).inflate(R.layout.daleto_buybets_item, null);
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// With three lines, i=0 gets no margins, i=1 gets 2px above and below, and i=2 gets
			// 2px above only. A single line is the first one, so it gets none.
			if(i > 0 && i < entity.getBuyNos().size()-1){
				
				 params.setMargins(0,2,0,2); 
				
			}else if(i != 0 && i == entity.getBuyNos().size()-1){
				
				 params.setMargins(0,2,0,0); 
				 
			}
			
			TextView buyNoText = (TextView) betNoItemView.findViewById(R.id.daleto_buyno_text);
			TextView buyBetText = (TextView) betBetItemView.findViewById(R.id.daleto_buybets_text);
			buyNoText.setText(buyNo.getBet_no());
			buyBetText.setText(buyNo.getBets());
			betNoItemView.setLayoutParams(params);
			// Both views of the pair share one params object, so they get identical spacing and
			// the two columns stay level.
			betBetItemView.setLayoutParams(params);
			viewHolder.buyNosLayout.addView(betNoItemView);
			viewHolder.buyBetsLayout.addView(betBetItemView);
			
			
		}
		
		
		return convertView;
	}

}
