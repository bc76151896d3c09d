/*
 * Binds Comment items into item_comment rows and reuses recycled views through a CommentViewHolder
 * stored as the view tag. Each bind also wires three listeners: one hides the reply panel, one
 * opens the panel and loads replies, and one opens the reply dialog. currentIndex records the
 * single row whose reply panel is open. ReplyToggleListener sets it and refreshes the list, and
 * getView shows the panel only on that row. The handler passed in receives the message
 * SubmitReplyHandler sends after a reply posts.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Comment;
import com.cydarex.gamespirit.module.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import z.hol.inject.ViewInject;

public final class CommentAdapter extends BaseListAdapter {

    /**
     * Position of the row whose reply panel is open; -1, the starting value, means no row is open.
     */
    int        currentIndex;
    Handler    handler;
    Picasso    picasso;

    public CommentAdapter(Context context, List items, Handler handler) {

        super(context, items);

        this.currentIndex = -1;

        this.picasso = Picasso.with(context);

        this.handler = handler;
    }

    @Override
    public final long getItemId(int position) {

        return 0L;
    }

    @Override
    public final View getView(int position, View convView, ViewGroup parent) {

        View v = null;
        CommentViewHolder holder = null;
        Comment comment = (Comment) this.items.get(position);

        if (convView == null) {
            v = this.inflater.inflate(R.layout.item_comment, null);

            holder = new CommentViewHolder(this);

            ViewInject.inject(v, holder);

            v.setTag(holder);
        } else {
            v = convView;

            holder = (CommentViewHolder) v.getTag();
        }

        if (!TextUtils.isEmpty(comment.getAvatar())) {
            picasso.load(comment.getAvatar()).into(holder.avatarImage);
        } else {
            picasso.load(R.drawable.mine_head).into(holder.avatarImage);
        }

        holder.usernameText.setText(comment.getUsername());

        holder.replyCountText.setText(comment.getReply());

        holder.contentText.setText(comment.getContent());

        holder.timeText.setText(comment.getAddtime());

        // A recycled view may still show an open panel, so every bind sets the visibility
        // explicitly; only the row equal to currentIndex shows it.
        if (this.currentIndex == position) {
            holder.replyPanel.setVisibility(View.VISIBLE);
        } else {
            holder.replyPanel.setVisibility(View.GONE);
        }

        // hide panel
        holder.hideButton.setOnClickListener(new HideReplyListener(this,
                holder));

        // 查看回覆清單
        holder.rootLayout.setOnClickListener(new ReplyToggleListener(this,
                position, holder, comment));

        holder.replyButton.setOnClickListener(new ReplyDialogListener(this,
                holder, comment));

        return v;
    }

    /**
     * Clears the open row whatever index is passed. It does not refresh the list, so the caller
     * must do that before the panel hides.
     */
    public final void collapseReply(int index) {

        this.currentIndex = -1;
    }
}
