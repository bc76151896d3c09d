/*
 * Dismissal callback for ForgetPwdActivity that calls the activity's onPause followed by onResume.
 */
package com.cydarex.gamespirit.module.account;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class ForgetPwdRetryCallback implements CancelCallback {
	final ForgetPwdActivity activity;

	ForgetPwdRetryCallback(ForgetPwdActivity forgetPwdActivity) {
		activity = forgetPwdActivity;
	}

	@Override
	public void onDismissed() {
		activity.onPause();
		activity.onResume();
	}
}
