package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.RefreshListener;

/**
 * Pull-to-refresh hook for the paged news list. It resets the shared pager before loading, so the
 * request starts again from the pager's first index.
 */
final class PagedRefreshListener implements RefreshListener {
    final PagedListFragment fragment;

    PagedRefreshListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // reset locator
        fragment.pager.reset();
        fragment.loadPage();
    }
}
