/*
 * On pull-to-refresh, resets the comment fragment's page cursor before loading, so the request
 * starts over instead of continuing from the last page.
 */
package com.cydarex.gamespirit.module.search;

import com.cydarex.gamespirit.common.view.RefreshListener;

final class CommentRefreshListener implements RefreshListener {
	final SearchCommentFragment owner;

	CommentRefreshListener(SearchCommentFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onRefresh() {
		this.owner.pager.reset();
		this.owner.loadNextPage();
	}
}
