/*
 * When the registration loading dialog reports that it was dismissed, calls RegisterFragment's
 * onPause and then its onResume directly.
 */
package com.cydarex.gamespirit.module.account;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class RegisterProgressCallback implements CancelCallback {
    final RegisterFragment owner;

    RegisterProgressCallback(RegisterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissed() {
        owner.onPause();
        owner.onResume();
    }
}
