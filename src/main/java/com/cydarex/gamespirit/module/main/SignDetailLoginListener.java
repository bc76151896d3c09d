/*
 * Login prompt handler for the sign detail screen. On the positive button it closes the dialog and
 * opens AccountActivity from the sign detail activity.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydarex.gamespirit.module.account.AccountActivity;

final class SignDetailLoginListener implements android.content.DialogInterface.OnClickListener {
    final SignDetailActivity activity;

    SignDetailLoginListener(SignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            dialog.cancel();
            // The dialog is closed first, and other buttons start nothing.
            Intent intent = new Intent(this.activity, AccountActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
