/*
 * Closes the dialog when its positive button is pressed; other buttons do nothing, and the
 * activity is left as it is.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class PhoneDismissDialogListener implements DialogInterface.OnClickListener {
    final UpdatePhoneActivity activity;

    PhoneDismissDialogListener(UpdatePhoneActivity activity) {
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
