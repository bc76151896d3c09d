package com.cydarex.gamespirit.module.account.cash;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

/**
 * View holder filled by ViewInject from the BindId ids; each field stays null if its id is absent
 * from the inflated row.
 */
final class ReceiveCashHolder {
	@BindId(2131099672)
	public RoundAngleImageView icon;
	@BindId(2131099671)
	public TextView actionText;
	@BindId(2131099880)
	public TextView goldText;
	@BindId(2131099881)
	public TextView dateText;
	@BindId(2131099722)
	public LinearLayout container;
	/**
	 * Kept for the adapter link only; no view code reads it here.
	 */
	final ReceiveCashAdapter owner;

	ReceiveCashHolder(ReceiveCashAdapter owner) {
		this.owner = owner;
	}
}
