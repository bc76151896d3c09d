/*
 * Maps the photo-source dialog's buttons onto imageChooser: positive calls capturePhoto and
 * negative calls pickImage. Any other button does nothing, and the dialog is not dismissed here.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class PhotoPickDialogListener implements DialogInterface.OnClickListener {
    final UpdatePersonPhotoActivity activity;

    PhotoPickDialogListener(UpdatePersonPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.imageChooser.capturePhoto();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            activity.imageChooser.pickImage();
        }
    }
}
