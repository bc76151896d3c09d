/*
 * Closes a slot machine dialog on its negative button and turns the spin button back on. Positive
 * and neutral presses leave both untouched.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;

final class SlotMachineCancelListener implements android.content.DialogInterface.OnClickListener {
    final SlotMachineActivity activity;

    SlotMachineCancelListener(SlotMachineActivity activity) {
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
