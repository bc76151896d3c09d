/*
 * Handles pull-to-refresh by resetting the fragment's page cursor before loading, so the request
 * starts from the reset position.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.RefreshListener;

final class NewsRefreshListener implements RefreshListener {
	final NewsFragment news;

	NewsRefreshListener(NewsFragment news) {this.news = news;}

	@Override public final void onRefresh() {
		news.pager.reset();
		news.loadNextPage();
	}
}
