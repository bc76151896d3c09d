/*
 * Dialog button listener for ChangerGiftDetailActivity: the positive button closes the dialog and
 * then opens AccountActivity.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydarex.gamespirit.module.account.AccountActivity;

final class GiftDetailAccountListener implements DialogInterface.OnClickListener {
    GiftDetailAccountListener(ChangerGiftDetailActivity activity) {
        this.activity=activity;
    }
    final ChangerGiftDetailActivity activity;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            dialog.cancel();

            // The explicit Intent names AccountActivity directly, carries no extras and is started
            // from the activity's context.
            Intent intent = new Intent(activity, AccountActivity.class);
            activity.startActivity(intent);
        }
    }
}
