/*
 * Reel state listener for the slot machine that overrides no methods and only keeps the activity
 * reference.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.WheelStateListener;

final class SlotMachineEmptyListener implements WheelStateListener {
    final SlotMachineActivity activity;

    SlotMachineEmptyListener(SlotMachineActivity activity) {
        this.activity = activity;
    }
}
