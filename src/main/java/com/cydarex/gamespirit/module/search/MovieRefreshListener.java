/*
 * Pull-to-refresh on the video list requests the whole list again through loadMovies.
 */
package com.cydarex.gamespirit.module.search;

import com.cydarex.gamespirit.common.view.RefreshListener;

final class MovieRefreshListener implements RefreshListener {
	final GameMovieFragment owner;

	MovieRefreshListener(GameMovieFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onRefresh() {
		this.owner.loadMovies();
	}
}
