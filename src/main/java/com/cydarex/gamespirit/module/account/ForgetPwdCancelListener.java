/*
 * Dialog button handler for ForgetPwdActivity: the positive button dismisses and cancels the
 * dialog, while any other button does nothing and the activity keeps running.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class ForgetPwdCancelListener implements
		DialogInterface.OnClickListener {
	final ForgetPwdActivity activity;

	ForgetPwdCancelListener(ForgetPwdActivity forgetPwdActivity) {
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
