/*
 * Sends the text from the reply dialog as a reply to one comment. It closes the input dialog and
 * shows a loading dialog. If the text is non-empty, it posts the reply with the current game's id,
 * the comment id and the logged-in username. If the text is empty, it closes the loading dialog
 * again and shows a toast. SubmitReplyHandler handles completion of the post.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cydarex.gamespirit.common.bean.Comment;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.search.GameDetailActivity;

final class SubmitReplyListener implements View.OnClickListener {

    private final CommentViewHolder holder;
    private final Comment comment;
    private final EditText replyText;
    private final Dialog dialog;
    final CommentAdapter adapter;

    SubmitReplyListener(CommentAdapter adapter, Dialog dialog,
            EditText replyText, Comment comment,
            CommentViewHolder holder) {

        this.adapter = adapter;
        this.dialog = dialog;
        this.replyText = replyText;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        // The text is read after the dialog closes; this works because the EditText object is
        // still referenced here.
        this.dialog.dismiss();

        this.dialog.cancel();

        DismissCallback cb = new DismissCallback(this);

        // The loading dialog is shown even when the text turns out empty; the empty branch
        // dismisses it again.
        LoadingDialog.showWithMessage(this.adapter.mContext,
                "正在發佈評論...", true, cb);

        LoginStateHolder.getInstance();

        // The user is used without a null check, so this path expects someone to be logged in.
        User user = LoginUserCache.getInstance().getLoginUser();

        if (!TextUtils.isEmpty(replyText.getText().toString())) {
            // The game id comes from the static GameDetailActivity.game, so that field must hold
            // the current game before a reply is sent.
            ApiClient.getInstance(this.adapter.mContext).postComment(
                    GameDetailActivity.game.getId(), this.comment.getId(),
                    user.getUsername(), replyText.getText().toString(),
                    AppUtils.ACTION_ADD,
                    new SubmitReplyHandler(this, holder, comment));
        } else {
            LoadingDialog.dismiss(false);
            Toast toast = Toast.makeText(this.adapter.mContext, "請輸入回覆內容",
                    1000);
            toast.show();
        }
    }
}
