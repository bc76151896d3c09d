/*
 * Drives the other-game task screen's status text through a fixed countdown. The activity's
 * timerEnabled flag stays false while the timer ticks and turns true once it ends.
 */
package com.cydarex.gamespirit.module.main;

import android.os.CountDownTimer;

final class OtherGameTaskCountdownTimer extends CountDownTimer {
    final OtherGameTaskDetailActivity activity;

    // the passed durations are ignored; the timer always runs 20 minutes with 1 second ticks
    public OtherGameTaskCountdownTimer(OtherGameTaskDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(1200000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.statusText.setText("已結束");
        this.activity.timerEnabled = true;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.activity.timerEnabled = false;
        // The cast binds before the division, so 65000 ms left becomes 65 whole seconds for
        // formatDuration.
        this.activity.statusText.setText("倒計時(" + OtherGameTaskDetailActivity.formatDuration((int) millisUntilFinished / 1000) + ")...");
    }
}
