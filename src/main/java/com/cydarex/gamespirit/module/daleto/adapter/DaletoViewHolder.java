/*
 * Caches a Daleto row's container and its eight text views. Each is filled by annotation injection
 * from its layout id, so binding a row needs no repeated lookups.
 */
package com.cydarex.gamespirit.module.daleto.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;

import z.hol.inject.annotation.BindId;

final class DaletoViewHolder {

	/**
	 * The adapter sets this container's alternating background color.
	 */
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
	@BindId(R.id.daleto_status)
	public TextView			status;
	@BindId(R.id.daleto_prize_pool)
	public TextView			prizePool;
	@BindId(R.id.daleto_win_bets)
	public TextView			winBets;
	@BindId(R.id.daleto_each_prize)
	public TextView			eachPrize;
}
