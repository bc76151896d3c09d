/*
 * Hides a comment row's reply panel directly on its holder. It leaves the adapter's currentIndex
 * unchanged, so the next rebind of that row shows the panel again.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.view.View;

final class HideReplyListener implements View.OnClickListener {

    private final CommentViewHolder holder;
    final CommentAdapter adapter;

    HideReplyListener(CommentAdapter adapter, CommentViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        this.holder.replyPanel.setVisibility(View.GONE);
    }
}
