/*
 * Dialog button handler for ForgetPwdActivity that dismisses and then cancels the dialog on the
 * positive button; other buttons are ignored.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class ForgetPwdDismissListener implements
		DialogInterface.OnClickListener {
	final ForgetPwdActivity activity;

	ForgetPwdDismissListener(ForgetPwdActivity forgetPwdActivity) {
		activity = forgetPwdActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			dialog.dismiss();
			dialog.cancel();
			break;
		}
	}

}
