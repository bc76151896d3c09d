package com.cydarex.gamespirit.module.account.cash;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

/**
 * Holder populated by ViewInject; it uses the same ids as the received-cash row holder.
 */
final class CashItemHolder {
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
	 * Back-reference to the adapter, unused by the binding itself.
	 */
	final CashItemAdapter owner;

	CashItemHolder(CashItemAdapter owner) {
		this.owner = owner;
	}
}
