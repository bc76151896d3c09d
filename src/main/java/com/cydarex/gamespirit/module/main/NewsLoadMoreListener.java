/*
 * Forwards the list's load-more event to NewsFragment.loadNextPage, which fetches only if the
 * cursor still allows it.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.LoadMoreListener;

final class NewsLoadMoreListener implements LoadMoreListener {
	final NewsFragment news;

	NewsLoadMoreListener(NewsFragment news) {this.news = news;}

	@Override public final void onLoadMore() {
		news.loadNextPage();
	}
}
