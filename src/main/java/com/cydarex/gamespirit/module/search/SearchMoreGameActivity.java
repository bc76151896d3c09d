/*
 * Lists games of one type, a page at a time. initView reads the type, requests the first page and
 * wires the refresh and load-more listeners defined elsewhere. loadNextPage asks for the page the
 * IndexCursor points to. onHttpResult either creates the adapter or appends to or replaces its
 * items, then advances the cursor. An empty page locks the cursor's limit and removes the list
 * footer.
 */
package com.cydarex.gamespirit.module.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Game;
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

public class SearchMoreGameActivity extends BaseLineTitleActivity {

	/**
	 * Raw list, replaced by each reply's result.
	 */
	private List results = new ArrayList();
	private GameListAdapter adapter;

	private String type;
	/**
	 * The label is what gets sent to the server; type is only shown as the title.
	 */
	private String typeLabel;

	@BindId(R.id.content)
	protected LinearLayout contentLayout;
	@BindId(R.id.list)
	private MyListView listView;
	@BindId(R.id.emptyText)
	private TextView emptyText;
	@BindId(R.id.resultLoadingLayout)
	private LinearLayout loadingLayout;
	@BindId(R.id.progressBar)
	private ProgressBar progressBar;

	/**
	 * Shared between loadNextPage and onHttpResult. hasNext decides whether a request is sent,
	 * advance runs only after a non-empty page and lockLimit runs after an empty one.
	 */
	IndexCursor paginator = new IndexCursor();
	private RefreshListener refreshListener = new MoreGameRefreshListener(this);

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_search_game_result);
		ViewInject.inject(this, this);

		AppUtils.loadAds(activity, contentLayout);

		type = this.getIntent().getStringExtra("TYPE");
		typeLabel = this.getIntent().getStringExtra("TYPE_LABLE");

		setTitleText(type);

		loadNextPage();

		listView.setRefreshListener(refreshListener);

		listView.enableLoadMore(new SearchMoreGameListener(this));
	}

	final void loadNextPage() {

		// peekNext supplies the page number without moving the cursor. It moves only in
		// onHttpResult, so a null reply leaves the same page to be asked for again.
		if (paginator.hasNext()) {
			ApiClient.getInstance(this).getGameListByType(typeLabel,
					AppUtils.PAGE_SIZE, paginator.peekNext(),
					getLineRequester());
		}
	}

	@Override
	public final void onHttpResult(int requestCode, int resultCode,
			Header[] headers, HttpResponse hr) {

		if (hr != null) {
			// Read before the page is handled: true means this reply refreshes the list and
			// replaces its items rather than adding to them.
			boolean isReload = paginator.isActive();

			// Refresh and footer states are reset for every non-null reply, whatever it holds.
			listView.finishRefresh();
			listView.resetFooter();

			results = (List) hr.getResult();
			if (results == null || results.isEmpty()) {
				// Index 0 means nothing has been shown yet, so the empty message appears. On later
				// pages the items already listed stay.
				if (paginator.getIndex() == 0) {
					progressBar.setVisibility(View.GONE);
					emptyText.setText("未搜索到任何遊戲數據");
				}

				paginator.lockLimit();
				listView.removeFooterView(listView.footerView);

			} else {
				loadingLayout.setVisibility(View.GONE);
				if (adapter == null)// 第一次加载
				{
					// A first page shorter than PAGE_SIZE means no more pages follow, so the
					// load-more footer is removed.
					if (results.size() < AppUtils.PAGE_SIZE) {
						listView.removeFooterView(listView.footerView);
					}
					List<Game> games = results;
					if (adapter == null) {
						adapter = new GameListAdapter(this,
								games);
						listView.bindAdapter(adapter);
					} else {
						adapter.setItems(games);
					}
				} else {

					// A short page removes the footer only while the index is still 0. For later
					// short pages the footer stays until an empty page arrives.
					if (paginator.getIndex() == 0
							&& results.size() < AppUtils.PAGE_SIZE) {
						listView.removeFooterView(listView.footerView);
					}
					if (isReload == false) {
						adapter.addItems(results);
					} else {
						adapter.setItems(results);
					}

				}

				paginator.advance();
			}
		} else {
			// A null response counts as "no data" even if earlier pages are listed.
			progressBar.setVisibility(View.GONE);
			emptyText.setText("未搜索到任何遊戲數據");
		}

	}
}
