/*
 * Loads the next page when a SearchFragment list asks for more. In mode 0 it goes through
 * loadNextPage; otherwise it repeats the keyword search at the pager's next index.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.LoadMoreListener;
import com.cydarex.gamespirit.component.http.handler.ApiClient;

final class SearchLoadMoreListener implements LoadMoreListener {

	SearchLoadMoreListener(SearchFragment fragment){
		this.fragment=fragment;
	}
	
	final SearchFragment fragment;
	
	@Override
	public final void onLoadMore() {
		if (0 == fragment.searchMode) {
			fragment.loadNextPage();
		} else {
			// Unlike a new search or a refresh, this request sends an empty username even when a
			// user is logged in.
			ApiClient.getInstance(fragment.getActivity()).searchWelfarePackList(
					"", AppUtils.PAGE_SIZE, fragment.pager.peekNext(),
					fragment.keyword, fragment.getLineRequester());
		}
	}
}
