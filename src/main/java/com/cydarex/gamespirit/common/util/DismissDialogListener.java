/*
 * Confirm-button handler for the point-card dialog that closes it through dismiss and then cancel,
 * so a registered cancel listener would also run.
 */
package com.cydarex.gamespirit.common.util;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 关闭点卡弹出窗
 * 
 */
final class DismissDialogListener implements OnClickListener {

	private final Dialog dialog;
	
	DismissDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.cancel();
	}
}
