/*
 * Callback given to the loading dialog while a reply posts; its onDismissed body is empty, so
 * closing that dialog triggers nothing more.
 */
package com.cydarex.gamespirit.module.search.adapter;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class DismissCallback implements CancelCallback {

    final SubmitReplyListener submitListener;

    DismissCallback(SubmitReplyListener listener) {

        this.submitListener = listener;
    }

    @Override
    public final void onDismissed() {

    }
}
