package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

/**
 * Closes the failure dialog shown when the fragment had no activity.
 */
final class RegisterNoResultDialogListener implements DialogInterface.OnClickListener {
    final RegisterFragment owner;

    RegisterNoResultDialogListener(RegisterFragment owner) {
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
