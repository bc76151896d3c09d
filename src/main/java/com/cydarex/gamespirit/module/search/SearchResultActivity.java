/*
 * Shows keyword search results. The first batch comes ready-made in the intent's "games" extra, so
 * initView sends no request and hides the loading layout. Later pages are fetched by loadMore
 * through the load-more listener, and onHttpResult appends or replaces them as it advances the
 * IndexCursor. The static keyword is what loadMore searches with; onDestroy clears it together
 * with the results list.
 */
package com.cydarex.gamespirit.module.search;

import android.text.TextUtils;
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
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;
import com.cydarex.gamespirit.module.search.adapter.GameListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class SearchResultActivity extends BaseLineTitleActivity {
	// 搜索的关键词
	static String keyword;

	private List results = new ArrayList();
	private GameListAdapter adapter;

	@BindId(R.id.list)
	private MyListView listView;
	@BindId(R.id.emptyText)
	private TextView emptyText;
	@BindId(R.id.resultLoadingLayout)
	private LinearLayout loadingLayout;
	@BindId(R.id.progressBar)
	private ProgressBar progressBar;

	IndexCursor paginator = new IndexCursor();
	private RefreshListener refreshListener = new SearchResultRefreshListener(this);

	// requests the next page of results for the current keyword
	static void loadMore(SearchResultActivity activity) {
		if (activity.paginator.hasNext() && !TextUtils.isEmpty(keyword)) {
			ApiClient.getInstance(activity).searchGameHome(keyword,
					AppUtils.PAGE_SIZE, activity.paginator.peekNext(),
					activity.getLineRequester());
		}
	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_search_game_result);
		ViewInject.inject(this, this);
		setTitleText("搜尋結果");

		loadingLayout.setVisibility(View.GONE);

		// The cursor starts at 1 here, while the first batch is taken from the intent and no
		// request is made in initView.
		paginator.begin(1);

		keyword = this.getIntent().getStringExtra("keyword");
		// Must be non-null: showResults calls size() on it. The field now holds the intent's list,
		// and that is the list onDestroy clears.
		results =(List) this.getIntent().getSerializableExtra("games");


		listView.setRefreshListener(refreshListener);

		listView.enableLoadMore(new SearchResultLoadListener(this));
		showResults(results);
	}

	/**
	 * The first call creates the adapter and removes the footer when the batch is shorter than
	 * PAGE_SIZE. Later calls replace the adapter's items.
	 */
	private void showResults(List results) {

		if (adapter == null) {
			if (results.size() < AppUtils.PAGE_SIZE) {
				listView.removeFooterView(listView.footerView);
			}
			adapter = new GameListAdapter(this,results);
			listView.bindAdapter(adapter);
		} else {
			adapter.setItems(results);
		}
	}

	@Override
	public final void onHttpResult(int requestCode, int resultCode,
			Header[] headers, HttpResponse hr) {

		if (hr != null) {
			boolean isReload = paginator.isActive();

			listView.finishRefresh();
			listView.resetFooter();

			// This local shadows the field, so the field keeps the list from the intent.
			List results = (List) hr.getResult();
			if (results == null || results.isEmpty()) {
				if (paginator.getIndex() == 0) {
					progressBar.setVisibility(View.GONE);
					emptyText.setText("未搜索到任何遊戲數據");
				}

				// An empty page ends paging: the footer goes and the cursor's limit is locked.
				listView.removeFooterView(listView.footerView);
				paginator.lockLimit();

			} else {
				loadingLayout.setVisibility(View.GONE);
				if (adapter == null)// 第一次加载
				{
					if (results.size() < AppUtils.PAGE_SIZE) {
						listView.removeFooterView(listView.footerView);
					}

					showResults(results);

				} else {

					// A short page removes the footer only while the index is 0. Otherwise it
					// stays until an empty page arrives.
					if (paginator.getIndex() == 0
							&& results.size() < AppUtils.PAGE_SIZE) {
						listView.removeFooterView(listView.footerView);
					}
					// A refresh reply replaces the listed items; a load-more reply appends to
					// them.
					if (isReload == false) {
						adapter.addItems(results);
					} else {
						adapter.setItems(results);
					}

				}

				paginator.advance();
			}
		} else {
			progressBar.setVisibility(View.GONE);
			emptyText.setText("未搜索到任何遊戲數據");
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// keyword is static and would otherwise outlive this activity and feed a later loadMore.
		keyword = null;
		results.clear();
		results = null;
	}
}
