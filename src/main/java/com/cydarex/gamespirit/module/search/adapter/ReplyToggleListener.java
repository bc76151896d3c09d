/*
 * Opens a comment row's reply panel and starts fetching that comment's replies into it.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.view.View;

import com.cydarex.gamespirit.common.bean.Comment;
import com.cydarex.gamespirit.component.http.handler.ApiClient;

final class ReplyToggleListener implements View.OnClickListener {

    private final Comment comment;
    private final int position;
    private final CommentViewHolder holder;
    final CommentAdapter adapter;

    ReplyToggleListener(CommentAdapter adapter, int position,
            CommentViewHolder holder, Comment comment) {

        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {

        // Setting this position and refreshing makes getView show the panel on this row and hide
        // it on every other row.
        adapter.currentIndex = position;

        adapter.notifyDataSetChanged();

        // Replies arrive asynchronously in LoadRepliesHandler, which writes into this holder;
        // until then the panel shows whatever it held before.
        ApiClient.getInstance(adapter.mContext)
                .getCommentReplies(this.comment.getId(),
                        new LoadRepliesHandler(adapter, holder));
    }
}
