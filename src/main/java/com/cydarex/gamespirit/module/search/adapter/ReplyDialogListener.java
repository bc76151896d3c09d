/*
 * Opens a reply dialog for the row's comment when its reply button is tapped. The content is
 * inflated from comment_pop. Its cancel button closes the dialog through DialogCancelListener. Its
 * submit button hands the text field, the dialog, the comment and the row holder to
 * SubmitReplyListener, which sends the reply.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Comment;

final class ReplyDialogListener implements View.OnClickListener {

    private final Comment comment;

    private final CommentViewHolder holder;

    final CommentAdapter adapter;

    ReplyDialogListener(CommentAdapter adapter, CommentViewHolder holder, Comment comment) {

        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {

        // A new dialog is built on every tap, so the text field always starts empty.
        Dialog popDialog = new Dialog(this.adapter.mContext,
                R.style.MyDialog);

        View view = this.adapter.inflater
                .inflate(R.layout.comment_pop, null);
        popDialog.addContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        popDialog.show();
        // A non-cancelable dialog ignores the back key and taps outside it, so only the two
        // buttons can close it.
        popDialog.setCancelable(false);

        EditText et_reply = (EditText) view.findViewById(R.id.et_reply);

        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_submit = (Button) view.findViewById(R.id.btn_submit);

        btn_cancel.setOnClickListener(new DialogCancelListener(adapter,
                popDialog));

        btn_submit.setOnClickListener(new SubmitReplyListener(adapter,
                popDialog, et_reply, this.comment, holder));
    }
}
