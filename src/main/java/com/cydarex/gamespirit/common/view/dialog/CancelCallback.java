/*
 * LoadingDialog.dismiss(true) runs this after cancelling the shared loading dialog.
 */
package com.cydarex.gamespirit.common.view.dialog;

public interface CancelCallback {
    /**
     * 对话框dismiss后回调
     */
    void onDismissed();
}
