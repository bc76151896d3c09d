/*
 * Exit confirmation for the slot machine. The positive button closes the dialog and finishes the
 * activity, while any other button leaves the screen open.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;

final class SlotMachineExitListener implements android.content.DialogInterface.OnClickListener {
    final SlotMachineActivity activity;

    SlotMachineExitListener(SlotMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            dialog.cancel();
            this.activity.finish();
        }
    }
}
