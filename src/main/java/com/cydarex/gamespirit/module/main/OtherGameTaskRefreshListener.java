/*
 * When the dialog is dismissed, it runs the other-game task activity's onPause and then onResume,
 * so that activity's resume logic runs once more.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class OtherGameTaskRefreshListener implements CancelCallback {
    final OtherGameTaskDetailActivity activity;

    OtherGameTaskRefreshListener(OtherGameTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        this.activity.onPause();
        this.activity.onResume();
    }
}
