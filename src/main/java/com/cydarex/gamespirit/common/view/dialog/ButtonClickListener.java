/*
 * One click handler for both buttons that DialogBuilder.show wires up. It matches the clicked view
 * against the builder's button fields and sends a copy of that button's stored message. It then
 * always posts message 1, carrying the dialog, to the builder's handler.
 */
package com.cydarex.gamespirit.common.view.dialog;

import android.os.Message;
import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    final DialogBuilder builder;

    ButtonClickListener(DialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        Message message = null;
        if (view == builder.positiveButton && builder.positiveMessage != null) {
            // Message.obtain copies the stored message, so the original stays usable for later
            // clicks.
            message = Message.obtain(builder.positiveMessage);
        } else if (view == builder.negativeButton
                && builder.negativeMessage != null) {
            message = Message.obtain(builder.negativeMessage);
        }
        if (message != null)
            message.sendToTarget();

        builder.mHandler.obtainMessage(1, builder.dialog).sendToTarget();
    }
}
