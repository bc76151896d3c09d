package com.cydarex.gamespirit.common.view.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * Delivers DialogBuilder's button messages: a button message (-1 positive, -2 negative) calls its
 * listener with the dialog, and message 1 dismisses the dialog it carries.
 */
final class DialogHandler extends Handler {
    private final DialogInterface dialog;

    DialogHandler(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
                break;
            case 1:
                ((DialogInterface) msg.obj).dismiss();
                break;
        }
    }
}
