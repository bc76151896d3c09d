/*
 * Opens GameDetailActivity for the Game bound to the tapped list row, using the adapter's context
 * to start it.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.module.search.GameDetailActivity;

final class GameClickListener implements View.OnClickListener {

    private final Game game;

    final GameListAdapter adapter;

    GameClickListener(GameListAdapter adapter, Game game) {

        this.adapter = adapter;

        this.game = game;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent(this.adapter.mContext,
                GameDetailActivity.class);

        // The game is passed under the key "GAME", and the receiving screen has to read that exact
        // key.
        intent.putExtra("GAME", this.game);

        this.adapter.mContext.startActivity(intent);
    }
}
