/*
 * Holds the views of one CashItemAdapter row. ViewInject sets each public @BindId field to the
 * view with that id inside the inflated row, and the adapter stores the holder as the row's tag.
 */
package com.cydarex.gamespirit.module.account.cash;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

final class CashItemHolder {
	@BindId(R.id.game_iv)
	public RoundAngleImageView icon;
	@BindId(R.id.changer_title_tv)
	public TextView actionText;
	@BindId(R.id.changer_cash_tv)
	public TextView goldText;
	@BindId(R.id.changer_date_tv)
	public TextView dateText;
	@BindId(R.id.item_ll)
	public LinearLayout container;

	final CashItemAdapter owner;

	CashItemHolder(CashItemAdapter owner) {
		this.owner = owner;
	}
}
