/*
 * Lists welfare packs a page at a time, with a keyword search, three filters, pull-to-refresh and
 * load-more. loadNextPage, the search button, SearchRefreshListener, SearchLoadMoreListener and
 * SearchFilterChangeListener all send list requests through ApiClient with this fragment's line
 * requester. onHttpResult handles the answers, sharing items, pager, resultList and resultAdapter
 * with those helpers. searchMode picks whether refresh and load-more repeat the default list or
 * the keyword search. The pager advances only after a non-empty page and is locked after an empty
 * one.
 */
package com.cydarex.gamespirit.module.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.IndexCursor;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.common.view.RefreshListener;
import com.cydarex.gamespirit.common.view.dialog.CancelCallback;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.main.adapter.GiftAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class SearchFragment extends BaseLineTitleFragment
		implements View.OnClickListener {

	@BindId(R.id.search)
	private TextView searchButton;

	/**
	 * Shared with SearchFilterChangeListener, which shows it while a filtered list loads.
	 */
	@BindId(R.id.loading_layout)
    LinearLayout loadingLayout;
	@BindId(R.id.loading_progressbar)
	private ProgressBar loadingBar;

	@BindId(R.id.tab1_result_list)
	MyListView resultList;

	// 0 default list, 1 keyword search
	int searchMode = 0;
	/**
	 * Reused by refresh and load-more while searchMode is 1.
	 */
	String keyword = "";
	/**
	 * Reset by a new search, a refresh or a filter change before each sends its request.
	 */
	IndexCursor pager = new IndexCursor();

	/**
	 * Built from the first non-empty page; later pages append to it or replace its items.
	 */
	private GiftAdapter resultAdapter;

	@BindId(R.id.tab1_filter)
	private RadioGroup filterGroup;

	@BindId(R.id.tab1_filter_novice_pack)
	RadioButton filterFirstButton;

	@BindId(R.id.tab1_filter_date)
	RadioButton filterSecondButton;

	@BindId(R.id.tab1_filter_point_change)
    RadioButton filterThirdButton;

	@BindId(R.id.tab1_result_empty)
	private TextView emptyText;

	@BindId(R.id.search_keyword)
	private EditText keywordInput;

	/**
	 * Reassigned to each response's list rather than added to.
	 */
	List items = new ArrayList();

	@Override
	protected final int getLayoutId() {
		return R.layout.layout_gift_result;
	}

	@Override
	protected final void initView() {

		setTitleRes(R.string.bottombar_discount);
		hideBackText(false);

		ViewInject.inject(getActivity(), this);

		// The first filter starts styled as selected, matching the -2 filter that loadNextPage
		// requests.
		filterFirstButton.setBackgroundResource(
				R.drawable.btn_shape_rightborder_leftcorner_selected);
		filterSecondButton.setBackgroundResource(
				R.drawable.btn_shape_middleborder);
		filterThirdButton.setBackgroundResource(
				R.drawable.btn_shape_rightcorner);

		searchButton.setOnClickListener(this);

		resultList.setRefreshListener(refreshListener);
		resultList.enableLoadMore(new SearchLoadMoreListener(this));

		// The first load is the default list, as searchMode starts at 0.
		loadNextPage();

		filterGroup.setOnCheckedChangeListener(new SearchFilterChangeListener(this));
	}

	private RefreshListener refreshListener = new SearchRefreshListener(this);

	

	/**
	 * Sends no request once pager.hasNext() is false.
	 */
	final void loadNextPage() {
		if (pager.hasNext()) {
			LoginStateHolder.getInstance();
			User user =LoginUserCache.getInstance().getLoginUser();

			ApiClient.getInstance(getActivity()).getWelfarePackList(
					null == user ? "" : user.getUsername(),
					AppUtils.PAGE_SIZE, pager.peekNext(), -2,
					getLineRequester());
		}
	}

	

	@Override
	public final void onHttpResult(int requestCode, int extra, Header[] headers,
			HttpResponse response) {
		boolean isCurrentPage;

		// The loading dialog closes for every response, whatever its request code.
		LoadingDialog.dismiss(false);

		switch (requestCode) {
		case 9:
		case 10:
			if (null != response) {

				// Taken before the pager advances; true makes the page replace the adapter's
				// items, false appends it.
				isCurrentPage = pager.isActive();

				resultList.finishRefresh();
				resultList.resetFooter();

				// A missing page is kept as an empty list, so a later search or filter can clear it.
				items = response.getResult() == null ? new ArrayList() : (List) response.getResult();

				if (null == items || items.isEmpty()) {
					// no more data: with nothing loaded for this query, the layout holding the empty
					// text covers the rows of the previous one
					if (pager.getIndex() == 0) {
						loadingLayout.setVisibility(View.VISIBLE);
						loadingBar.setVisibility(View.GONE);
						emptyText.setText("暫無禮品兌換數據");
					}

					// Removing the footer stops further load-more offers after an empty page.
					resultList.removeFooterView(resultList.footerView);

					pager.lockLimit();
					// Leaving here skips pager.advance(), so an empty page never moves the pager.
					break;
				} else {
					loadingLayout.setVisibility(View.GONE);
					resultList.setVisibility(View.VISIBLE);

					if (resultAdapter == null) {
						// A page shorter than PAGE_SIZE is taken as the last, so the footer is
						// removed; e.g. if PAGE_SIZE were 20, a page of 7 items drops it.
						if (items.size() < AppUtils.PAGE_SIZE) {
							resultList.removeFooterView(resultList.footerView);
						}
						// Without an attached activity no adapter is built and the page is not
						// shown, though the pager still advances.
						if (resultAdapter == null && getActivity() != null) {
							resultAdapter = new GiftAdapter(getActivity(), items);

							resultList.bindAdapter(resultAdapter);
						} else if (getActivity() != null) {
							resultAdapter.addItems(items);
						}
					} else {
						if (items.size() < AppUtils.PAGE_SIZE) {
							resultList.removeFooterView(resultList.footerView);
						}
						if (!isCurrentPage) {
							resultAdapter.addItems(items);
						}
						else {
							resultAdapter.setItems(items);
						}
					}

					pager.advance();
				}
			} else {
				// A null response hides the spinner and sets the empty text but leaves
				// loadingLayout and resultList as they were.
				loadingBar.setVisibility(View.GONE);
				emptyText.setText("暫無禮品兌換數據");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onFailure(int requestCode, int statusCode, Header[] headers,
			HttpResponse content, Throwable e) {
		super.onFailure(requestCode, statusCode, headers, content,
				e);
		// The loading dialog must close on failure too, or it stays up after a failed search; a
		// failed refresh or load-more ends, so the list can be pulled or scrolled again.
		LoadingDialog.dismiss(false);
		resultList.finishRefresh();
		resultList.resetFooter();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.search:
			keyword = keywordInput.getText().toString();
			// An empty keyword keeps the previous mode and list and shows a prompt instead of
			// searching.
			if (!TextUtils.isEmpty(keyword)) {
				// Clearing and resetting first makes the search start from a fresh pager.
				items.clear();
				pager.reset();
				// If the loading dialog is dismissed, this callback runs onPause then onResume on
				// the fragment.
				CancelCallback callback = new SearchReloadCallback(this);
				searchMode = 1;
				LoginStateHolder.getInstance();
				User user =LoginUserCache.getInstance().getLoginUser();
				LoadingDialog.showWithMessage(getActivity(), "正在搜索...",
						true, callback);
				ApiClient.getInstance(getActivity()).searchWelfarePackList(
						null == user ? "" : user.getUsername(),
						AppUtils.PAGE_SIZE, pager.peekNext(), keyword,
						getLineRequester());
			} else {
				Toast.makeText(getActivity(), "請輸入搜索關鍵字", 1000).show();
			}
			break;

		default:
			break;
		}
	}

	
}
