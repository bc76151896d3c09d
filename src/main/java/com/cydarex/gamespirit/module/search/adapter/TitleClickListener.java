/*
 * Opens GameGongLueDetailWebActvity for the tapped title, passing the title under the key "lue".
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.common.bean.GameGongLueTitle;
import com.cydarex.gamespirit.module.search.GameGongLueDetailWebActvity;

final class TitleClickListener implements View.OnClickListener {

    private final GameGongLueTitle title;
    final GameGongLueTitleAdapter adapter;

    TitleClickListener(GameGongLueTitleAdapter adapter, GameGongLueTitle title) {

        this.adapter = adapter;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent(this.adapter.mContext,
                GameGongLueDetailWebActvity.class);

        intent.putExtra("lue", this.title);

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, so the start succeeds whatever context the adapter holds.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        this.adapter.mContext.startActivity(intent);
    }
}
