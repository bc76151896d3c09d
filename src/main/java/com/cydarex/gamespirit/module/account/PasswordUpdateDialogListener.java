/*
 * Handles the confirm button of the password update result dialog; other buttons do nothing. When
 * sta is "1", it clears the cached login user, opens LoginAndRegActivity, and finishes both
 * AccountActivity.currentActivity and this activity, so the user has to log in again.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

final class PasswordUpdateDialogListener implements DialogInterface.OnClickListener {
    final UpdatePwdActivity activity;
    private final ResultState result;

    PasswordUpdateDialogListener(UpdatePwdActivity activity, ResultState result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            dialog.cancel();

            // Any sta other than "1" only closes the dialog and leaves the user on the update
            // screen.
            if (result.getSta().equals("1")) {
                LoginStateHolder.getInstance();
                LoginUserCache.getInstance().clearLoginUser();
                Intent intent = new Intent(activity, LoginAndRegActivity.class);
                activity.startActivity(intent);
                // The static reference must be non-null here, because finish is called on it
                // without a check.
                AccountActivity.currentActivity.finish();
                activity.finish();
            }
        }
    }
}
