/*
 * Tracks the second reel. It sets the activity's reel2Spinning flag when that reel starts and
 * clears it when it stops, for the check made when reel three stops.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.WheelListener;

final class SlotMachineFlagListener implements WheelListener {
    final SlotMachineActivity activity;

    SlotMachineFlagListener(SlotMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSpinStarted() {
        this.activity.reel2Spinning = true;
    }

    @Override
    public final void onSpinFinished() {
        this.activity.reel2Spinning = false;
    }
}
