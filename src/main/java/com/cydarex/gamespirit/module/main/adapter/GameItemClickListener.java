/*
 * Handles a tap on a game logo by starting GameDetailActivity from the owning adapter's context,
 * with the bound Game in the "GAME" extra; GameAdapter.getView creates one instance per bind.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.module.search.GameDetailActivity;

final class GameItemClickListener implements View.OnClickListener {

    /**
     * Only the adapter's context is read, both to build the intent and to start it.
     */
    final GameAdapter owner;
    private final Game game;

    GameItemClickListener(GameAdapter owner, Game game) {
        this.owner = owner;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.mContext, GameDetailActivity.class);
        intent.putExtra("GAME", game);
        owner.mContext.startActivity(intent);
    }

}
