/*
 * Finishes a reply post. On both success and failure it closes the loading dialog. On success it
 * also reloads the comment's replies into the same row and sends a message to the adapter's
 * handler naming the comment that changed.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.os.Message;

import com.cydarex.gamespirit.common.bean.Comment;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;

import org.apache.http.Header;

final class SubmitReplyHandler extends HttpLineManager {

    private final CommentViewHolder holder;

    final SubmitReplyListener submitListener;

    private final Comment comment;

    SubmitReplyHandler(SubmitReplyListener listener,
            CommentViewHolder holder, Comment comment) {

        this.submitListener = listener;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void onSuccess(int responseCode, int type, Header[] headers,
            HttpResponse response) {

        LoadingDialog.dismiss(false);

        ApiClient
                .getInstance(this.submitListener.adapter.mContext)
                .getCommentReplies(comment.getId(),
                        new LoadRepliesHandler(this.submitListener.adapter,
                                this.holder));

        // notify the owner that this comment got a new reply
        Message msg = new Message();
        // The message carries code 10001 in what and the comment id in obj, and is handled on the
        // handler's own thread.
        msg.what = 10001;
        msg.obj = this.comment.getId();
        submitListener.adapter.handler.sendMessage(msg);
    }

    @Override
    public final void onFailure(int requestCode, int statusCode,
            Header[] headers, HttpResponse response,
            Throwable throwable) {

        // On failure only the dialog closes; no replies are reloaded and no message is sent.
        LoadingDialog.dismiss(false);
    }

}
