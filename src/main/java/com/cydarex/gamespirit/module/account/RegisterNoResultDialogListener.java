package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

/**
 * Closes the failure dialog of RegisterFragment's branch for a reply with no activity; a detached
 * fragment ignores that reply, so the dialog is not shown then.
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
