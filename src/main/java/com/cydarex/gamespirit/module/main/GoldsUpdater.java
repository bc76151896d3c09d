/*
 * Runnable that writes the golds value from the slot machine activity's result into its gold text
 * view.
 */
package com.cydarex.gamespirit.module.main;

final class GoldsUpdater implements Runnable {
    final SlotMachineActivity activity;

    GoldsUpdater(SlotMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.goldText.setText(activity.result.getGolds());
    }
}
