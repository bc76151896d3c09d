/*
 * On pull-to-refresh, resets the activity's paginator and then asks for the next page, so loading
 * starts over.
 */
package com.cydarex.gamespirit.module.search;

import com.cydarex.gamespirit.common.view.RefreshListener;

final class MoreGameRefreshListener implements RefreshListener {
	final SearchMoreGameActivity owner;

	MoreGameRefreshListener(SearchMoreGameActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onRefresh() {
		this.owner.paginator.reset();
		this.owner.loadNextPage();
	}
}
