/*
 * Passes the result list's load-more event to the static SearchResultActivity.loadMore, giving it
 * the activity this listener was built with.
 */
package com.cydarex.gamespirit.module.search;

import com.cydarex.gamespirit.common.view.LoadMoreListener;

final class SearchResultLoadListener implements LoadMoreListener
{
	final SearchResultActivity owner;

	SearchResultLoadListener(SearchResultActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public final void onLoadMore()
	{
		SearchResultActivity.loadMore(this.owner);
	}
}
