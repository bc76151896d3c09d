/*
 * Closes the dialog, by dismissing and cancelling it, only when the negative button is clicked;
 * positive and neutral clicks are ignored by this listener.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;

final class GiftDetailCancelListener implements DialogInterface.OnClickListener {
    GiftDetailCancelListener(ChangerGiftDetailActivity activity) {
        this.activity=activity;
    }
    final ChangerGiftDetailActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
            dialog.cancel();
        }
    }
}
