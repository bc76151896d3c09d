/*
 * Shows a pull-to-refresh, load-more list of game news pages fetched through ApiClient. initView
 * injects the views, requests the first page and wires GameListRefreshListener and
 * GameListLoadMoreListener, and every request goes through loadNextPage. Each reply arrives in
 * onHttpResult under request code 5. A non-empty page either fills or extends the adapter and
 * advances the IndexCursor; an empty page locks the cursor's limit. The cursor is package-private
 * and is the state the refresh listener resets directly.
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
import com.cydarex.gamespirit.module.main.adapter.QingBaoItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class GameListFragment extends BaseLineTitleFragment
{

	@BindId(R.id.empty_view)
	private LinearLayout emptyView;
	@BindId(R.id.empty_progress)
	private ProgressBar progressBar;
	@BindId(R.id.empty_text)
	private TextView emptyText;
	@BindId(R.id.listView)
	private MyListView listView;

	private QingBaoItemAdapter adapter;

	IndexCursor paging = new IndexCursor();

	private List games = new ArrayList();

	private RefreshListener refreshListener = new GameListRefreshListener(this);

	/**
	 * The cursor is only read here; it is advanced in onHttpResult after a non-empty page arrives.
	 */
	final void loadNextPage()
	{
		if (this.paging.hasNext())
			ApiClient.getInstance(getActivity()).getGameNewsList("yxqb", AppUtils.PAGE_SIZE, this.paging.peekNext(),
					getLineRequester());
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.fragment_game_list;
	}

	@Override
	public final void onHttpResult(int requestCode, int responseCode, Header[] httpHeaders, HttpResponse response)
	{
		List items;
		boolean active;
		switch (requestCode)
		{
		case 5:
			if (response != null)
			{
				 // Read before the cursor is advanced further down: when true the new page
				 // replaces the adapter's items, when false it is appended.
				 active = this.paging.isActive();
				 this.listView.finishRefresh();
				 this.listView.resetFooter();
				 // The field is overwritten by each reply, so it holds only the latest page; the
				 // accumulated rows live in the adapter.
				 this.games = ((List)response.getResult());
				if ((this.games != null) && (!this.games.isEmpty()))
				{
					// Hides the empty placeholder once data exists.
					this.emptyView.setVisibility(View.GONE);
					items = this.games;

					if (this.adapter == null)
					{
						// A first page shorter than PAGE_SIZE means nothing more can follow, so
						// the load-more footer is removed. For example, if PAGE_SIZE is 10, a
						// 7-item page drops the footer.
						if (this.games.size() < AppUtils.PAGE_SIZE)
						{
							this.listView.removeFooterView(this.listView.footerView);
						}
						// The adapter is created only while the fragment is attached. A reply
						// arriving after detach leaves it null, so the next page takes this
						// first-page path again.
						if ((this.adapter == null) && (getActivity() != null))
						{
							this.adapter = new QingBaoItemAdapter(getActivity(), items);
							this.listView.bindAdapter(this.adapter);
						}
						else if (getActivity() != null)
						{
							this.adapter.setItems(items);
						}
					}
					else if (!active)
					{
						// A short appended page also ends load-more by removing the footer.
						if (this.games.size() < AppUtils.PAGE_SIZE)
						{
							this.listView.removeFooterView(this.listView.footerView);
						}
						this.adapter.addItems(this.games);
					}
					else
					{
						this.adapter.setItems(this.games);
					}
					this.paging.advance();
				}
				else
				{
					// The empty message appears only while the cursor index is still 0, that is,
					// when the very first page is empty. An empty later page just removes the
					// footer and locks the limit.
					if (0 == this.paging.getIndex())
					{
						this.progressBar.setVisibility(View.GONE);
						this.emptyText.setText("暫無遊戲情報數據");
					}
					this.listView.removeFooterView(this.listView.footerView);
					this.paging.lockLimit();
				}
			}
			else
			{
				// A null response shows the empty message whatever page was requested.
				this.progressBar.setVisibility(View.GONE);
				this.emptyText.setText("暫無遊戲情報數據");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onFailure(int requestCode, int responseCode, Header[] httpHeaders, HttpResponse response, Throwable e)
	{
		super.onFailure(requestCode, responseCode, httpHeaders, response, e);
		// A failed refresh or load-more ends too, so the list can be pulled or scrolled again.
		this.listView.finishRefresh();
		this.listView.resetFooter();
	}

	@Override
	protected final void initView()
	{
		hideTitleBar(false);
		// Injection must precede setRefreshListener and enableLoadMore below, and any reply
		// handling, since they all dereference the injected views.
		ViewInject.inject(getActivity(), this);
		loadNextPage();

		this.listView.setRefreshListener(this.refreshListener);
		this.listView.enableLoadMore(new GameListLoadMoreListener(this));
	}
}
