package com.cydarex.gamespirit.common.view;

/**
 * Called by MyListView when the next page is wanted.
 */
public interface LoadMoreListener {
    /**
     * Only asks for more; loading and appending the page is the listener's job.
     */
    void onLoadMore();
}
