/*
 * Shows a paged list of industry news fetched through ApiClient. loadNextPage requests the page
 * the IndexCursor points at, and onHttpResult handles replies for request code 5 only: it fills or
 * updates a QingBaoListAdapter, manages the empty state and footer, and then advances the cursor.
 * The refresh listener resets the cursor before loading, and the load-more listener simply loads.
 * When isActive() on the cursor is true, a reply replaces the adapter's items instead of appending
 * to them.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.IndexCursor;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.common.view.RefreshListener;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.main.adapter.QingBaoListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/**
 * 业界新闻页面
 */
public final class NewsFragment extends BaseLineTitleFragment {
	/**
	 * These views stay null until ViewInject.inject runs in initView, and the reply handlers rely
	 * on that having happened.
	 */
	@BindId(R.id.layout_empty) private LinearLayout emptyLayout;
	@BindId(R.id.lv_list) private MyListView listView;
	@BindId(R.id.pb_loading) private ProgressBar progressBar;

	@BindId(R.id.tv_txt) private TextView emptyText;

	private QingBaoListAdapter newsAdapter;
	/**
	 * Holds only the most recent page returned by the server, since each reply overwrites it.
	 */
	private List items = new ArrayList();

	/**
	 * Package-private so NewsRefreshListener can reset it.
	 */
	IndexCursor pager = new IndexCursor();

	/**
	 * Asks for PAGE_SIZE items starting at the cursor's next value. Nothing is sent while hasNext
	 * is false.
	 */
	final void loadNextPage() {
		if (pager.hasNext()) {
			ApiClient.getInstance(getActivity()).getGameNewsList("yjil", AppUtils.PAGE_SIZE, pager.peekNext(),
					getLineRequester());
		}
	}

	@Override protected final int getLayoutId() {
		return R.layout.fragment_news;
	}

	@Override public final void onHttpResult(int requestCode, int statusCode, Header[] headers,
			HttpResponse response) {
		switch (requestCode) {
			case 5:
				if (response != null) {
					// Read before advance() below changes the cursor.
					boolean isRefresh = pager.isActive();
					// Both the pull indicator and the footer are reset whatever the page holds.
					listView.finishRefresh();
					listView.resetFooter();
					items = (List) response.getResult();

					// A null or empty page ends paging by removing the footer and locking the
					// cursor. Only at index 0 are the spinner hidden and the empty message shown,
					// and the cursor is not advanced.
					if (items == null || items.isEmpty()) {
						if (pager.getIndex() == 0) {
							progressBar.setVisibility(View.GONE);
							emptyText.setText("暫無業界新聞數據");
						}
						listView.removeFooterView(listView.footerView);
						pager.lockLimit();
						return;
					}

					emptyLayout.setVisibility(View.GONE);
					// The first filled page builds the adapter. A short page, such as 7 items when
					// PAGE_SIZE is 10, means no page follows, so the footer is removed.
					if (newsAdapter == null) {
						// 第一次填充數據
						if (items.size() < AppUtils.PAGE_SIZE) {
							listView.removeFooterView(listView.footerView);
						}

						// The adapter needs an attached activity as its context, so it is not
						// built while the fragment is detached.
						if (newsAdapter == null && NewsFragment.this.getActivity() != null) {
							newsAdapter = new QingBaoListAdapter(getActivity(), items);
							listView.bindAdapter(newsAdapter);
						} else if (NewsFragment.this.getActivity() != null) {
							newsAdapter.setItems(items);
						}
					} else {

						if (items.size() < AppUtils.PAGE_SIZE) {
							listView.removeFooterView(listView.footerView);
						}

						if (!isRefresh) {
							newsAdapter.addItems(items);
						} else {
							newsAdapter.setItems(items);
						}
					}

					pager.advance();
				} else {
					// A null response shows the empty state but neither advances nor locks the
					// cursor.
					progressBar.setVisibility(View.GONE);
					emptyText.setText("暫無業界新聞數據");
				}
				break;
		}
	}

	@Override public final void onFailure(int requestCode, int statusCode, Header[] headers,
			HttpResponse response, Throwable e) {
		super.onFailure(requestCode, statusCode, headers, response, e);
		// A failed refresh or load-more ends too, so the list can be pulled or scrolled again.
		listView.finishRefresh();
		listView.resetFooter();
	}

	/**
	 * Injection must come first, because loadNextPage's reply and the listener setup both use the
	 * bound views.
	 */
	@Override protected final void initView() {
		hideTitleBar(false);
		ViewInject.inject(getActivity(), this);
		loadNextPage();
		listView.setRefreshListener(refreshListener);
		listView.enableLoadMore(new NewsLoadMoreListener(this));
	}

	/**
	 * Set at construction, so it already exists when initView registers it.
	 */
	private RefreshListener refreshListener = new NewsRefreshListener(this);
}
