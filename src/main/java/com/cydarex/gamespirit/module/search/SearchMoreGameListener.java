/*
 * Forwards each load-more event from the list to the activity's loadNextPage, so all paging logic
 * stays in the activity.
 */
package com.cydarex.gamespirit.module.search;

import com.cydarex.gamespirit.common.view.LoadMoreListener;

final class SearchMoreGameListener implements LoadMoreListener {

    final SearchMoreGameActivity activity;

    SearchMoreGameListener(SearchMoreGameActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {

        this.activity.loadNextPage();
    }
}
