/*
 * Reloads a SearchFragment's results on pull-to-refresh, repeating either the default list or the
 * current keyword search according to searchMode.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.RefreshListener;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

final class SearchRefreshListener implements RefreshListener {
	SearchRefreshListener(SearchFragment fragment){
		this.fragment=fragment;
	}
	final SearchFragment fragment;
	@Override
	public final void onRefresh() {
		// Reset runs first so both branches request from the restarted pager; items are not
		// cleared here, unlike a new search or filter change.
		fragment.pager.reset();
		if (0 == fragment.searchMode) {
			fragment.loadNextPage();
		} else {
			LoginStateHolder.getInstance();
			User user =LoginUserCache.getInstance().getLoginUser();
			ApiClient.getInstance(fragment.getActivity()).searchWelfarePackList(
					null == user ? "" : user.getUsername(), AppUtils.PAGE_SIZE,
					fragment.pager.peekNext(), fragment.keyword,
					fragment.getLineRequester());
		}
	}

}
