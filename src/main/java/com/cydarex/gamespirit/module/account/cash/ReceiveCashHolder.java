/*
 * Holds one ReceiveCashAdapter row's views. ViewInject assigns each @BindId field from the
 * inflated row, and the holder lives in the row's tag for reuse.
 */
package com.cydarex.gamespirit.module.account.cash;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

final class ReceiveCashHolder {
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
	final ReceiveCashAdapter owner;

	ReceiveCashHolder(ReceiveCashAdapter owner) {
		this.owner = owner;
	}
}
