/*
 * Closes RegisterFragment's registration failure dialog when its positive button is pressed; other
 * buttons do nothing.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class RegisterFailDialogListener implements DialogInterface.OnClickListener {
    final RegisterFragment owner;

    RegisterFailDialogListener(RegisterFragment owner) {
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
