/*
 * When the dialog it is attached to is dismissed, it calls the gift detail activity's onPause and
 * then onResume, so the resume logic runs again.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class GiftDetailRefreshListener implements CancelCallback {
    final GiftDetailActivity activity;

    GiftDetailRefreshListener(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        this.activity.onPause();
        this.activity.onResume();
    }
}
