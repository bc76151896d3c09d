/*
 * Starts GameMoiveDetailActivity for the GameMoive bound to the tapped row, using the adapter's
 * context.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.common.bean.GameMoive;
import com.cydarex.gamespirit.module.search.GameMoiveDetailActivity;

final class MoiveClickListener implements View.OnClickListener {

    private final GameMoive moive;

    final GameMoiveAdapter adapter;

    MoiveClickListener(GameMoiveAdapter adapter, GameMoive moive) {

        this.adapter = adapter;

        this.moive = moive;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent(this.adapter.mContext,
                GameMoiveDetailActivity.class);

        // The item is passed under the lowercase key "moive", and the receiving screen has to read
        // that exact spelling.
        intent.putExtra("moive", this.moive);

        this.adapter.mContext.startActivity(intent);
    }
}
