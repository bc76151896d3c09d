/*
 * Handles the confirm button of the phone update result dialog: it always closes the dialog, and
 * finishes the activity only when the update succeeded.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

import com.cydarex.gamespirit.common.bean.ResultState;

final class PhoneUpdateDialogListener implements DialogInterface.OnClickListener {
    final UpdatePhoneActivity activity;
    private final ResultState result;

    PhoneUpdateDialogListener(UpdatePhoneActivity activity, ResultState result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            dialog.cancel();
            // Only sta "1" leaves the screen; any other value keeps the activity open so the user
            // can retry.
            if (result.getSta().equals("1")) {
                activity.finish();
            }
        }
    }
}
