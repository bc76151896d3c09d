/*
 * Empty onCancel, attached by LoadingDialog.show, so a cancel runs no extra work.
 */
package com.cydarex.gamespirit.common.view.dialog;

import android.content.DialogInterface;

final class NoOpCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
