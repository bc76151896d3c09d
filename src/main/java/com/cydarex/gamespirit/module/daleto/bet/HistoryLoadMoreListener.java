/*
 * Passes the list view's load-more event to DaletoHistoryFragment.loadNextPage, which sends a
 * request only while the page cursor has a next page.
 */
package com.cydarex.gamespirit.module.daleto.bet;

import com.cydarex.gamespirit.common.view.LoadMoreListener;

final class HistoryLoadMoreListener implements LoadMoreListener {
    final DaletoHistoryFragment fragment;
    
    HistoryLoadMoreListener(DaletoHistoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.loadNextPage();
    }
}
