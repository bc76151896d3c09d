/*
 * Counts down and writes the remaining time into GameTaskDetailActivity's statusText. It uses
 * countdownEnabled as a shared flag: false while ticking and true once the count has finished,
 * when the text changes to its finished label.
 */
package com.cydarex.gamespirit.module.main;

import android.os.CountDownTimer;

final class TaskCountdownTimer extends CountDownTimer
{
    // The duration is fixed at 20 minutes with one-second ticks; the arguments are not used.
    public TaskCountdownTimer(GameTaskDetailActivity activity, long millisInFuture, long countDownInterval)
    {
        super(1200000L, 1000L);
        this.activity = activity;
    }
    
    final GameTaskDetailActivity activity;
    
    @Override
    public final void onFinish()
    {
        this.activity.statusText.setText("已結束");
        activity.countdownEnabled = true;
    }
    
    @Override
    public final void onTick(long millisUntilFinished)
    {
        activity.countdownEnabled = false;
        // The cast applies before the division, giving whole seconds. For example, 65,400 ms
        // becomes 65 seconds before formatDuration, and the full 1,200,000 ms fits in an int.
        activity.statusText.setText("倒計時(" + GameTaskDetailActivity.formatDuration((int)millisUntilFinished / 1000) + ")...");
    }
}
