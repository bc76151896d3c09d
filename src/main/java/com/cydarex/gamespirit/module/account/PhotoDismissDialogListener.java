/*
 * Closes a dialog of UpdatePersonPhotoActivity when its positive button is pressed; other buttons
 * do nothing.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class PhotoDismissDialogListener implements DialogInterface.OnClickListener {
    final UpdatePersonPhotoActivity activity;

    PhotoDismissDialogListener(UpdatePersonPhotoActivity activity) {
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
