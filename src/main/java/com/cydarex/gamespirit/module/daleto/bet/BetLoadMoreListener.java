/*
 * Passes the list view's load-more event on to DaletoBetListFragment.loadNextPage, which sends a
 * request only while the fragment's page cursor reports a next page.
 */
package com.cydarex.gamespirit.module.daleto.bet;

import com.cydarex.gamespirit.common.view.LoadMoreListener;

final class BetLoadMoreListener implements LoadMoreListener {
    final DaletoBetListFragment fragment;

    BetLoadMoreListener(DaletoBetListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.loadNextPage();
    }
}
