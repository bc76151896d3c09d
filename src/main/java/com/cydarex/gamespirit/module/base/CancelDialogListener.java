package com.cydarex.gamespirit.module.base;

import android.content.DialogInterface;

/**
 * Dialog button handler that dismisses and then cancels the dialog when the click reports
 * DialogInterface.BUTTON_POSITIVE; other buttons are ignored here.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
	final BaseLineTitleClickListener clickHolder;

	CancelDialogListener(BaseLineTitleClickListener clickHolder) {
		this.clickHolder = clickHolder;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			dialog.dismiss();
			dialog.cancel();
		}
	}
}
