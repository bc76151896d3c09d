/*
 * Caches the views of one comment row. ViewInject fills them from their @BindId ids once after
 * inflation, so recycled rows skip the lookups. The reply-panel fields (replyPanel,
 * replyTotalText, replyList) are written later by LoadRepliesHandler. The holder is handed to
 * listeners so that each acts on the row it was bound to.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

final class CommentViewHolder {

    CommentViewHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @BindId(R.id.item_container)
    public RelativeLayout rootLayout;

    @BindId(R.id.cr_avatar)
    public RoundAngleImageView avatarImage;

    @BindId(R.id.tv_username)
    public TextView usernameText;

    @BindId(R.id.tv_reply_count)
    public TextView replyCountText;

    @BindId(R.id.tv_time)
    public TextView timeText;

    @BindId(R.id.tv_content)
    public TextView contentText;
    @BindId(R.id.tv_reply)
    public TextView replyButton;
    @BindId(R.id.tv_hide)
    public TextView hideButton;
    @BindId(R.id.lay_reply)
    public RelativeLayout replyPanel;
    @BindId(R.id.reply_count_text)
    public TextView replyTotalText;

    @BindId(R.id.reply_list)
    public LinearLayout replyList;

    final CommentAdapter adapter;
}
