/*
 * When the loading dialog reports that it was dismissed, calls UpdatePhoneActivity's onPause and
 * then its onResume directly, in that order.
 */
package com.cydarex.gamespirit.module.account;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class PhoneCancelProgressCallback implements CancelCallback {
    final UpdatePhoneActivity activity;

    PhoneCancelProgressCallback(UpdatePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        activity.onPause();
        activity.onResume();
    }
}
