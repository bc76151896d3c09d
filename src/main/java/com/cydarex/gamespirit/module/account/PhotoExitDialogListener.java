/*
 * Pressing the positive button closes the dialog and then finishes UpdatePersonPhotoActivity;
 * other buttons leave both open.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class PhotoExitDialogListener implements DialogInterface.OnClickListener {
    final UpdatePersonPhotoActivity activity;

    PhotoExitDialogListener(UpdatePersonPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            dialog.cancel();
            activity.finish();
        }
    }
}
