/*
 * Binds one MyDaleto row's views by id through annotation injection. Several of these ids are also
 * used by the Daleto row holder. The two LinearLayouts are the containers the adapter empties and
 * refills with purchase lines on each bind.
 */
package com.cydarex.gamespirit.module.daleto.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;

import z.hol.inject.annotation.BindId;

final class MyDaletoViewHolder {
	
	@BindId(R.id.row_daleto)
	public LinearLayout		row;
	@BindId(R.id.daleto_no)
	public TextView			no;
	@BindId(R.id.daleto_lottery_date)
	public TextView			lotteryDate;
	@BindId(R.id.daleto_twdaleto_no)
	public TextView			twdaletoNo;
	@BindId(R.id.daleto_win_special_no)
	public TextView			winSpecialNo;
	@BindId(R.id.mydaleto_buyno_layout)
	public LinearLayout		buyNosLayout;
	@BindId(R.id.mydaleto_buybets_layout)
	public LinearLayout		buyBetsLayout;
	/**
	 * This field is bound to the prize-pool id, so the adapter's total-prize text appears in that
	 * view.
	 */
	@BindId(R.id.daleto_prize_pool)
	public TextView			totalPrize;
	@BindId(R.id.daleto_each_prize)
	public TextView			eachPrize;
	@BindId(R.id.mydaleto_result)
	public TextView			result;
	}
