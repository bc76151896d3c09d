/*
 * Counts down the resend delay on ForgetPwdActivity's sendCodeButton, keeping the button disabled
 * while it ticks and restoring its label and enabled state when the count ends.
 */
package com.cydarex.gamespirit.module.account;

import android.os.CountDownTimer;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.util.AppUtils;

final class VerifyCountDownTimer extends CountDownTimer {
	final ForgetPwdActivity activity;

	public VerifyCountDownTimer(ForgetPwdActivity forgetPwdActivity, long millisInFuture,
			long countDownInterval) {
		// Runs for 60 000 ms, with one tick every 1 000 ms.
		super(60 * 1000, 1000);
		activity = forgetPwdActivity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setText(activity.getString(R.string.get_verify_code));
		activity.sendCodeButton.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setEnabled(false);
		// Seconds are truncated: 42 500 ms left gives 42, which AppUtils.formatDuration turns into
		// the text inside the brackets.
		int seconds = (int) (millisUntilFinished / 1000);
		String second = AppUtils.formatDuration(seconds);
		StringBuilder builder = new StringBuilder();
		builder.append("倒計時");
		builder.append("(").append(second).append(")");
		builder.append("s");
		activity.sendCodeButton.setText(builder.toString());
	}
}
