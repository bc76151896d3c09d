/*
 * Counts down 60 seconds in 1-second ticks for RegisterFragment's get-code button. It disables the
 * button and shows the remaining time on each tick, then restores the default label and enables
 * the button at the end.
 */
package com.cydarex.gamespirit.module.account;

import android.os.CountDownTimer;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.util.AppUtils;

final class SmsCountDownTimer extends CountDownTimer {
    final RegisterFragment owner;

    public SmsCountDownTimer(RegisterFragment owner, long millisInFuture, long countDownInterval) {
        // The duration and interval are fixed here; the constructor's two arguments are not passed
        // on.
        super(60000, 1000);
        this.owner = owner;
    }

    /**
     * 计时完毕的方法
     */
    @Override
    public final void onFinish() {
        // Skips the reset when the fragment has no activity, so getString is not called on a
        // detached fragment.
        if (owner.getActivity() != null) {
            owner.btnGetCode.setText(owner.getString(R.string.countdown_info));
            owner.btnGetCode.setEnabled(true);
        }
    }

    /**
     * 计时过程显示
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        owner.btnGetCode.setEnabled(false);// 设置按钮为灰色，这時是不能点击的
        // The cast applies before the division, so 45000 ms left gives 45.
        owner.btnGetCode.setText("倒計時(" + AppUtils.formatDuration((int) millisUntilFinished / 1000) + ")s");
    }
}
