/*
 * Opens GameDetailActivity for the game bound to one grid cell. It passes the Game object as the
 * "GAME" extra and starts the activity from the adapter's context. A listener is built on each
 * bind, so a recycled cell opens the game it currently shows.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.module.search.GameDetailActivity;

final class GameClickListener implements View.OnClickListener {
	final GameGridAdapter adapter;

	GameClickListener(GameGridAdapter adapter, Game game) {this.adapter = adapter;
		this.game = game;
	}

	@Override public final void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, GameDetailActivity.class);
		intent.putExtra("GAME", game);
		adapter.mContext.startActivity(intent);
	}
	private final Game game;
}
