/*
 * Handles a tap on one CashItemAdapter row by showing a dialog with a fixed title and the item's
 * detail text, built from the adapter's context and inflater.
 */
package com.cydarex.gamespirit.module.account.cash;

import android.view.View;

import com.cydarex.gamespirit.common.bean.ReceiveCash;
import com.cydarex.gamespirit.common.util.AppUtils;

final class CashItemClickListener implements View.OnClickListener {
	private final ReceiveCash cash;
	final CashItemAdapter owner;

	CashItemClickListener(CashItemAdapter owner, ReceiveCash cash) {
		this.owner = owner;
		this.cash = cash;
	}

	public final void onClick(View v) {
		AppUtils.showDialog("兌換成功", cash.getDetail(), owner.mContext,
				owner.inflater, 1);
	}
}
