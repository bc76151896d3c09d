package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.LoadMoreListener;

/**
 * Load-more hook for the paged news list that fetches whatever index the shared pager offers next.
 */
final class PagedLoadMoreListener implements LoadMoreListener {
    final PagedListFragment fragment;

    PagedLoadMoreListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // load next page
        fragment.loadPage();
    }
}
