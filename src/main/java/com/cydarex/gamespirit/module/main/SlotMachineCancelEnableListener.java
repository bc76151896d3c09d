/*
 * Negative-button handler for slot machine dialogs. It closes the dialog and re-enables the spin
 * button that a spin tap disabled, so the player can spin again.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;

final class SlotMachineCancelEnableListener implements android.content.DialogInterface.OnClickListener {
    final SlotMachineActivity activity;

    SlotMachineCancelEnableListener(SlotMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
            dialog.cancel();
            this.activity.spinButton.setEnabled(true);
        }
    }
}
