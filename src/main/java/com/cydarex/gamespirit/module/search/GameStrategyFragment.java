/*
 * Lists a game's strategy guides: initView requests them once for the id of
 * GameDetailActivity.game, and onHttpResult either binds them to a plain ListView or shows an
 * empty message. There is no refresh or paging here.
 */
package com.cydarex.gamespirit.module.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.search.adapter.GameGongLueAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class GameStrategyFragment extends BaseLineTitleFragment {

	@BindId(R.id.empty_layout)
	private LinearLayout emptyView;
	@BindId(R.id.strategy_list)
	private ListView listView;
	@BindId(R.id.empty_progress)
	private ProgressBar loadingProgress;
	@BindId(R.id.empty_text)
	private TextView emptyText;

	private List dataList = new ArrayList();
	private GameGongLueAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.game_detail_strategy;
	}

	@Override
	protected void initView() {
		hideTitleBar(false);
		// Binding comes before the request, so the views exist by the time onHttpResult uses them.
		ViewInject.inject(getActivity(), this);
		ApiClient.getInstance(getActivity()).getGameStrategyList(
				GameDetailActivity.game.getId(), AppUtils.ACTION_GL,
				getLineRequester());
	}

	@Override
	public void onHttpResult(int api, int status, Header[] headers,
			HttpResponse resp) {
		switch (api) {
		case 18:
			if (null != resp) {
				dataList = (List) resp.getResult();
				// An empty or null list keeps the empty layout up, with the spinner hidden and a
				// message in place of the list.
				if (dataList == null || dataList.isEmpty()) {
					loadingProgress.setVisibility(View.GONE);
					emptyText.setText("暫無遊戲攻略數據");
					return;
				}
				emptyView.setVisibility(View.GONE);
				// The first result creates and sets the adapter and later ones replace its items;
				// neither happens once the fragment has lost its activity.
				if (adapter == null && getActivity() != null) {
					adapter = new GameGongLueAdapter(getActivity(), dataList);
					listView.setAdapter(adapter);
				} else if (getActivity() != null) {
					adapter.setItems(dataList);
				}
			} else {
				loadingProgress.setVisibility(View.GONE);
				emptyText.setText("暫無遊戲攻略數據");
			}
			break;
		}
	}

}
