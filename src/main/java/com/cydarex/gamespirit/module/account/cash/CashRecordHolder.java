/*
 * Holds one CashRecordAdapter row's views. ViewInject fills these @BindId fields from the row,
 * using the receive_* ids that item_account_lingqu_layout must contain.
 */
package com.cydarex.gamespirit.module.account.cash;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

final class CashRecordHolder {
	@BindId(R.id.game_iv)
	public RoundAngleImageView icon;
	@BindId(R.id.receive_title_tv)
	public TextView actionText;
	@BindId(R.id.receive_cash_tv)
	public TextView goldText;
	@BindId(R.id.receive_date_tv)
	public TextView dateText;
	@BindId(R.id.item_ll)
	public LinearLayout container;
	final CashRecordAdapter owner;

	CashRecordHolder(CashRecordAdapter owner) {
		this.owner = owner;
	}
}
