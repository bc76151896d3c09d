package com.cydarex.gamespirit.common.view;

/**
 * Called by MyListView when the list is pulled down and released to refresh.
 */
public interface RefreshListener {
    /**
     * Only signals the pull; the listener does the reloading.
     */
    void onRefresh();
}
