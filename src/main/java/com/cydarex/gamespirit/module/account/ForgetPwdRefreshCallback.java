/*
 * Loading-dialog callback for ForgetPwdActivity: on dismissal it calls the activity's onPause and
 * then its onResume.
 */
package com.cydarex.gamespirit.module.account;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class ForgetPwdRefreshCallback implements CancelCallback {
	final ForgetPwdActivity activity;

	ForgetPwdRefreshCallback(ForgetPwdActivity forgetPwdActivity) {
		this.activity = forgetPwdActivity;
	}

	@Override
	public void onDismissed() {
		activity.onPause();
		activity.onResume();
	}
}
