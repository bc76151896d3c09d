/*
 * Dialog button handler for the sign detail screen. It closes the dialog only on the negative
 * button, and any other button does nothing.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;

final class SignDetailDismissListener implements android.content.DialogInterface.OnClickListener {
    final SignDetailActivity activity;

    SignDetailDismissListener(SignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
            dialog.cancel();
        }
    }
}
