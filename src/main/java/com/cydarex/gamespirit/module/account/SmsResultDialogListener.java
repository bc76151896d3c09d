/*
 * Closes the dialog that shows a failed code request's message when its positive button is
 * pressed; other buttons do nothing.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class SmsResultDialogListener implements DialogInterface.OnClickListener {
    final RegisterFragment owner;

    SmsResultDialogListener(RegisterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            dialog.cancel();
        }
    }
}
