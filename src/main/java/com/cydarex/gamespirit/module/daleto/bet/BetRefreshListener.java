/*
 * Handles pull-to-refresh on the bet list by resetting the fragment's page cursor and then loading
 * a page from it.
 */
package com.cydarex.gamespirit.module.daleto.bet;

import com.cydarex.gamespirit.common.view.RefreshListener;

final class BetRefreshListener implements RefreshListener {

    BetRefreshListener(DaletoBetListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The reset must come before loadNextPage, which reads the cursor's hasNext and peekNext
        // to decide whether to request and which page to request.
        fragment.pageState.reset();
        fragment.loadNextPage();
    }

    final DaletoBetListFragment fragment;
}
