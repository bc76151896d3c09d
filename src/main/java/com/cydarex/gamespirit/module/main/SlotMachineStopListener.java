/*
 * Tracks the third reel. When it stops after reels one and two have already stopped, it calls
 * SlotMachineActivity.onSpinFinished to show the outcome.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.WheelListener;

final class SlotMachineStopListener implements WheelListener {
    final SlotMachineActivity activity;

    SlotMachineStopListener(SlotMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSpinStarted() {
        this.activity.reel3Spinning = true;
    }

    // once all three reels have settled, show the outcome
    @Override
    public final void onSpinFinished() {
        this.activity.reel3Spinning = false;
        // The check runs only here, so the outcome appears only if reel three is the last reel to
        // settle.
        if (!this.activity.reel1Spinning && !this.activity.reel2Spinning && !this.activity.reel3Spinning) {
            SlotMachineActivity.onSpinFinished(this.activity);
        }
    }
}
