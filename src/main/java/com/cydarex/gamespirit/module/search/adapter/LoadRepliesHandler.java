/*
 * Receives the reply list for one comment and rebuilds that row's reply panel from it. Each reply
 * becomes an inflated item_comment_sub view, filled through findViewById rather than injection and
 * preceded by a transparent spacer. Afterwards, the panel's total label and the row's count are
 * both set to the list size. ReplyToggleListener creates it when a row is opened, and
 * SubmitReplyHandler creates it after a reply posts, each with the holder of the row that asked.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.CommentReply;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;

import java.util.List;

import org.apache.http.Header;

final class LoadRepliesHandler extends HttpLineManager {

    private final CommentViewHolder holder;

    final CommentAdapter adapter;

    LoadRepliesHandler(CommentAdapter adapter, CommentViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onSuccess(int responseCode, int type, Header[] headers,
            HttpResponse response) {

        // A null response, a null result or an empty list returns early, leaving the replies and
        // counts shown before untouched.
        if ((response == null) || (response.getResult() == null)) {
            return;
        }

        List collection = (List) response.getResult();

        if ((collection == null) || (collection.isEmpty())) {
            return;
        }

        // Clearing first means a reload, such as the one after posting, replaces the replies
        // instead of appending them a second time.
        this.holder.replyList.removeAllViews();

        for (int i = 0; i < collection.size(); i++) {

            View v = this.adapter.inflater.inflate(
                    R.layout.item_comment_sub, null);

            RelativeLayout layout = (RelativeLayout) v
                    .findViewById(R.id.item_container);
            layout.setBackgroundResource(R.drawable.mine_list_selector_2);

            RoundAngleImageView cr_avatar = (RoundAngleImageView) v
                    .findViewById(R.id.cr_avatar);
            TextView tv_username = (TextView) v
                    .findViewById(R.id.tv_username);
            TextView tv_reply_count = (TextView) v
                    .findViewById(R.id.tv_reply_count);
            TextView tv_time = (TextView) v.findViewById(R.id.tv_time);
            TextView tv_content = (TextView) v
                    .findViewById(R.id.tv_content);

            CommentReply reply = (CommentReply) collection.get(i);

            if (!TextUtils.isEmpty(reply.getAvatar())) {
                this.adapter.picasso.load(reply.getAvatar()).noFade()
                        .into(cr_avatar);
            } else {
                // With no avatar URL the placeholder is set on the view directly, without going
                // through Picasso.
                cr_avatar.setImageResource(R.drawable.mine_head);
            }

            // Reply views reuse the comment layout, but their own count label is hidden.
            tv_reply_count.setVisibility(View.GONE);

            tv_username.setText(reply.getUsername());
            tv_content.setText(reply.getContent());
            tv_time.setText(reply.getAddtime());

            // transparent spacer between replies
            View spacer = new View(this.adapter.mContext);

            // The spacer height of 5 is in raw pixels, not dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 5);
            spacer.setBackgroundColor(Color.TRANSPARENT);
            spacer.setLayoutParams(lp);
            this.holder.replyList.addView(spacer);

            this.holder.replyList.addView(v);
        }

        // With 3 replies the label reads 共有 3 條回覆 and the row's count shows 3.
        this.holder.replyTotalText.setText("共有 " + collection.size() + " 條回覆");

        this.holder.replyCountText.setText(String.valueOf(collection
                .size()));
    }

    /**
     * A failure changes nothing, so the panel keeps whatever it showed before.
     */
    @Override
    public final void onFailure(int requestCode, int statusCode,
            Header[] headers, HttpResponse response,
            Throwable throwable) {

    }
}
