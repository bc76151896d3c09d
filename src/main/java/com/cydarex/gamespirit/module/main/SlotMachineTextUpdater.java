/*
 * Runnable that sets the notify text from the shared StringBuffer when it runs, so any appends
 * made before then are shown.
 */
package com.cydarex.gamespirit.module.main;

final class SlotMachineTextUpdater implements Runnable {
    private final StringBuffer buffer;
    final SlotMachineActivity activity;

    SlotMachineTextUpdater(SlotMachineActivity activity, StringBuffer buffer) {
        this.buffer = buffer;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.notifyText.setText(buffer.toString());
    }
}
