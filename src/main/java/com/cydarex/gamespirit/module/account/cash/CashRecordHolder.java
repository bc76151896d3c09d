package com.cydarex.gamespirit.module.account.cash;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

/**
 * Holder for cash-record rows; shares the icon and container ids with the other cash rows but uses
 * its own text ids.
 */
final class CashRecordHolder {
	@BindId(2131099672)
	public RoundAngleImageView icon;
	@BindId(2131099882)
	public TextView actionText;
	@BindId(2131099883)
	public TextView goldText;
	@BindId(2131099884)
	public TextView dateText;
	@BindId(2131099722)
	public LinearLayout container;
	/**
	 * Holds the owning adapter; not read by the binding code.
	 */
	final CashRecordAdapter owner;

	CashRecordHolder(CashRecordAdapter owner) {
		this.owner = owner;
	}
}
