/*
 * LoadingDialog.showWithMessage installs this; it has the same empty effect as NoOpCancelListener.
 */
package com.cydarex.gamespirit.common.view.dialog;

import android.content.DialogInterface;

/**
 * 静默处理cancel事件
 *
 */
final class SilentCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
