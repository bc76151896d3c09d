/*
 * Reward dialog button handler for the other-game task screen. Only the positive button closes the
 * dialog, and no state on the activity changes.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;

final class OtherGameTaskRewardDialogListener implements android.content.DialogInterface.OnClickListener {
    final OtherGameTaskDetailActivity activity;

    OtherGameTaskRewardDialogListener(OtherGameTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            dialog.cancel();
        }
    }
}
