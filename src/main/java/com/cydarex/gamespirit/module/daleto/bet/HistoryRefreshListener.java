/*
 * Refreshes the history list by resetting the fragment's page cursor and then loading a page from
 * it.
 */
package com.cydarex.gamespirit.module.daleto.bet;

import com.cydarex.gamespirit.common.view.RefreshListener;

final class HistoryRefreshListener implements RefreshListener {

    HistoryRefreshListener(DaletoHistoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The reset must come before loadNextPage, because that method reads hasNext and peekNext
        // from the same cursor.
        fragment.pageState.reset();
        fragment.loadNextPage();
    }

    final DaletoHistoryFragment fragment;
}
