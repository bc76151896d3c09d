/*
 * Passes the list's load-more event to the comment fragment, which sends a request only while its
 * page cursor still has a next page.
 */
package com.cydarex.gamespirit.module.search;

import com.cydarex.gamespirit.common.view.LoadMoreListener;

final class CommentLoadMoreListener implements LoadMoreListener {
	final SearchCommentFragment owner;

	CommentLoadMoreListener(SearchCommentFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onLoadMore() {
		this.owner.loadNextPage();
	}
}
