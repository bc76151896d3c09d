/*
 * Positive-button handler for ForgetPwdActivity that drops the cached login user from
 * LoginUserCache, dismisses and cancels the dialog, and then finishes the activity. The cache is
 * cleared before the activity closes, and any other button leaves everything as it was.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

final class ForgetPwdConfirmListener implements
		DialogInterface.OnClickListener {
	final ForgetPwdActivity activity;

	ForgetPwdConfirmListener(ForgetPwdActivity forgetPwdActivity) {
		activity = forgetPwdActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			LoginStateHolder.getInstance();
			LoginUserCache.getInstance().clearLoginUser();
			dialog.dismiss();
			dialog.cancel();
			activity.finish();
			break;
		}
	}

}
