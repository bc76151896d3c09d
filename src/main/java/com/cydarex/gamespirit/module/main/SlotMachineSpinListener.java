package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.WheelListener;

/**
 * Tracks the first reel by setting reel1Spinning when it starts and clearing it when it stops. The
 * stop check on reel three reads this flag.
 */
final class SlotMachineSpinListener implements WheelListener {
    final SlotMachineActivity activity;

    SlotMachineSpinListener(SlotMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSpinStarted() {
        this.activity.reel1Spinning = true;
    }

    @Override
    public final void onSpinFinished() {
        this.activity.reel1Spinning = false;
    }
}
