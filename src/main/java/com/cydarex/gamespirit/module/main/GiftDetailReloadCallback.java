/*
 * When onDismissed fires, calls the ChangerGiftDetailActivity's onPause then onResume directly,
 * re-running its resume logic.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class GiftDetailReloadCallback implements CancelCallback {
    GiftDetailReloadCallback(ChangerGiftDetailActivity activity) {
        this.activity=activity;
    }
    final ChangerGiftDetailActivity activity;
    @Override
    public final void onDismissed() {
        activity.onPause();
        activity.onResume();
    }
}
