/*
 * Handles pull-to-refresh on search results by resetting the activity's paginator and then loading
 * again.
 */
package com.cydarex.gamespirit.module.search;

import com.cydarex.gamespirit.common.view.RefreshListener;

final class SearchResultRefreshListener implements RefreshListener {

    final SearchResultActivity activity;

    SearchResultRefreshListener(SearchResultActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onRefresh() {

        // The reset must come before loadMore, so the load starts from the reset paging state and
        // not from the next page.
        this.activity.paginator.reset();

        SearchResultActivity.loadMore(this.activity);
    }
}
