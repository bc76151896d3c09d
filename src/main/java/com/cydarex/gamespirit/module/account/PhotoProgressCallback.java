/*
 * When the loading dialog reports that it was dismissed, calls UpdatePersonPhotoActivity's onPause
 * and then its onResume directly.
 */
package com.cydarex.gamespirit.module.account;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class PhotoProgressCallback implements CancelCallback {
    final UpdatePersonPhotoActivity activity;

    PhotoProgressCallback(UpdatePersonPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        activity.onPause();
        activity.onResume();
    }
}
