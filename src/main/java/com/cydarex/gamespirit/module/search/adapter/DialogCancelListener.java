/*
 * Closes the reply dialog when its cancel button is tapped, calling dismiss and then cancel on
 * that same dialog; no reply is sent.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {

    private final Dialog dialog;
    final CommentAdapter adapter;

    DialogCancelListener(CommentAdapter adapter, Dialog dialog) {

        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        this.dialog.dismiss();

        this.dialog.cancel();
    }
}
