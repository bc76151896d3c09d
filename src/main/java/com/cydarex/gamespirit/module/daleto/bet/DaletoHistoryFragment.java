/*
 * Paged list of the logged-in user's game records. Pull-to-refresh (HistoryRefreshListener) and
 * load-more (HistoryLoadMoreListener) both call loadNextPage, and initView calls it once for the
 * first page. onHttpResult handles reply 41: the first non-empty page creates a DaletoAdapter, and
 * later pages are appended, or replace the items when the cursor reports a refresh. Each non-empty
 * page advances the cursor; an empty page removes the footer and calls lockLimit instead.
 */
package com.cydarex.gamespirit.module.daleto.bet;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.IndexCursor;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.common.view.RefreshListener;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.daleto.adapter.DaletoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/**
 * 大乐透 -- 游戏记录
 */
public class DaletoHistoryFragment extends BaseLineTitleFragment {

	// 相关控件
	@BindId(R.id.elvTickets)
	private MyListView listView;
	/**
	 * Shared with HistoryRefreshListener, which resets it before reloading.
	 */
	IndexCursor pageState = new IndexCursor();

	// 其他数据
	private List dataList = new ArrayList();
	private DaletoAdapter adapter;
	private RefreshListener refreshListener = new HistoryRefreshListener(this);

	/**
	 * Requests the cursor's next page only when hasNext is true; the cursor moves only after a
	 * non-empty reply.
	 */
	final void loadNextPage() {
		if (pageState.hasNext()) {
			ApiClient apiClient = ApiClient.getInstance(getActivity());
			LoginStateHolder.getInstance();
			apiClient.getDaletoHistory(
					LoginUserCache.getInstance().getLoginUser().getUsername(),
					ApiClient.buildAuthToken(), pageState.peekNext(),
					getLineRequester());
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_daleto_ticket;
	}

	@Override
	public final void onHttpResult(int reqId, int statusCode, Header[] headers,
								HttpResponse response) {
		switch (reqId) {
			// 获取下注记录
			case 41:
				if (response != null ) {

					// Captured before advance, so it reflects the state in which the request was
					// sent; true means the page replaces the list.
					boolean isRefresh = pageState.isActive();
					listView.finishRefresh();
					listView.resetFooter();

					dataList = (List) response.getResult();

					// 防集合空指针
					if (dataList == null || dataList.isEmpty()) {
						listView.removeFooterView(listView.footerView);
						pageState.lockLimit();
						break;
					}

					if (adapter == null) {

						// Fewer rows than AppUtils.PAGE_SIZE marks the last page; for example, 7
						// rows with a larger page size drop the footer.
						if (dataList.size() < AppUtils.PAGE_SIZE) {
							// 移除脚局
							listView.removeFooterView(listView.footerView);
						}

						if (adapter == null && getActivity() != null) {
							adapter = new DaletoAdapter(getActivity(), dataList);
							listView.bindAdapter(adapter);
						} else {
							if (getActivity() != null) {
								adapter.setItems(dataList);
							}
						}

					} else {
						if (dataList.size() < AppUtils.PAGE_SIZE) {
							listView.removeFooterView(listView.footerView);
						}

						if (!isRefresh) {
							adapter.addItems(dataList);
						} else {
							adapter.setItems(dataList);
						}
					}
					// Skipped for empty or null pages, so a retry asks for the same page.
					pageState.advance();
				}
				break;
		}
	}

	@Override
	protected final void initView() {
		hideTitleBar(false);
		ViewInject.inject(getActivity(), this);

		listView.setRefreshListener(refreshListener);
		loadNextPage();
		// Load-more is enabled after the first request has been sent.
		listView.enableLoadMore(new HistoryLoadMoreListener(this));
	}

}
