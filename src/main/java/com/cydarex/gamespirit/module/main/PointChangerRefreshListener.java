/*
 * Pull-to-refresh hook that empties the fragment's current points list and reloads it; the next
 * reply replaces that list.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.RefreshListener;

final class PointChangerRefreshListener implements RefreshListener {
    final PointChangerListFragment fragment;

    PointChangerRefreshListener(PointChangerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // clear data
        fragment.points.clear();
        fragment.loadList();
    }
}
