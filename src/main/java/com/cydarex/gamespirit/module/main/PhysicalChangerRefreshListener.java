/*
 * On pull-to-refresh, it empties the fragment's current physicals list and requests the exchange
 * list again; the reply then replaces that list.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.RefreshListener;

final class PhysicalChangerRefreshListener implements RefreshListener {
    final PhysicalChangerListFragment fragment;

    PhysicalChangerRefreshListener(PhysicalChangerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // clear data
        fragment.physicals.clear();
        fragment.loadList();
    }
}
