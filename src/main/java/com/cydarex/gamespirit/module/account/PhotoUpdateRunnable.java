/*
 * Applies an avatar result to UpdatePersonPhotoActivity: it stores the new URL and shows the
 * bitmap in avatarView.
 */
package com.cydarex.gamespirit.module.account;

import android.graphics.Bitmap;

final class PhotoUpdateRunnable implements Runnable {
    final UpdatePersonPhotoActivity activity;
    private final Object[] values;

    PhotoUpdateRunnable(UpdatePersonPhotoActivity activity, Object[] values) {
        this.activity = activity;
        this.values = values;
    }

    @Override
    public final void run() {
        // values needs at least two entries: a non-null object at index 0, whose string form
        // becomes the URL, and a Bitmap at index 1.
        activity.avatarUrl = this.values[0].toString();
        activity.avatarView.setImageBitmap((Bitmap) this.values[1]);
    }
}
