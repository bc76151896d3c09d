/*
 * Lists a game's videos: initView requests them for the id of GameDetailActivity.game, and
 * onHttpResult either fills the list or shows an empty message. Pull-to-refresh calls loadMovies
 * again through MovieRefreshListener, and the whole list is replaced, with no paging.
 */
package com.cydarex.gamespirit.module.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.common.view.RefreshListener;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.search.adapter.GameMoiveAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class GameMovieFragment extends BaseLineTitleFragment {

	@BindId(R.id.movie_empty_layout)
	private LinearLayout emptyView;
	@BindId(R.id.movie_list)
	private MyListView listView;
	@BindId(R.id.movie_empty_progress)
	private ProgressBar loadingProgress;
	@BindId(R.id.movie_empty_text)
	private TextView emptyText;

	private List dataList = new ArrayList();
	private GameMoiveAdapter adapter;
	private RefreshListener refreshListener = new MovieRefreshListener(this);

	final void loadMovies() {
		ApiClient.getInstance(getActivity()).getGameVideoList(
				GameDetailActivity.game.getId(),
				AppUtils.ACTION_VIDEO, this.getLineRequester());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.game_detail_movie;
	}

	@Override
	protected void initView() {
		hideTitleBar(false);
		// Views are bound before loadMovies and setRefreshListener use them.
		ViewInject.inject(getActivity(), this);
		loadMovies();
		listView.setRefreshListener(refreshListener);
	}

	@Override
	public void onHttpResult(int api, int status, Header[] headers,
			HttpResponse resp) {
		switch (api) {
		case 18:
			if (null != resp) {
				// The refresh and footer are ended before the data checks, so an empty reload does
				// not leave them showing.
				listView.finishRefresh();
				listView.removeFooterView(listView.footerView);
				dataList = (List) resp.getResult();
				// On an empty or null list the empty layout stays visible, with its spinner hidden
				// and a message shown.
				if (dataList == null || dataList.isEmpty()) {
					loadingProgress.setVisibility(View.GONE);
					emptyText.setText("暫無遊戲影片數據");
					return;
				}
				emptyView.setVisibility(View.GONE);
				// The adapter is made and bound once, and later results replace its items; both
				// steps are skipped when the fragment has no activity.
				if (adapter == null && getActivity() != null) {
					adapter = new GameMoiveAdapter(getActivity(), dataList);
					listView.bindAdapter(adapter);
				} else if (getActivity() != null) {
					adapter.setItems(dataList);
				}
			} else {
				// A null response shows the same empty message.
				loadingProgress.setVisibility(View.GONE);
				emptyText.setText("暫無遊戲影片數據");
			}
			break;
		}
	}
}
