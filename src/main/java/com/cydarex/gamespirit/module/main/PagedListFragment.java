/*
 * Shows a paged list of game news in a list that refreshes on pull and loads more at the bottom.
 * loadPage asks the API for the page at the pager's next index. onHttpResult, with request code 5,
 * fills or extends the adapter and then either advances the pager or locks it. Both listeners
 * share that pager: refresh resets it before loading, and load-more just loads the next page.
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
import com.cydarex.gamespirit.module.main.adapter.QingBaoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class PagedListFragment extends BaseLineTitleFragment {
    // view
    @BindId(R.id.empty_view)
    private LinearLayout emptyView;
    @BindId(R.id.empty_text)
    private TextView emptyText;
    @BindId(R.id.progress_bar)
    private ProgressBar progressBar;
    @BindId(R.id.list_view)
    private MyListView listView;

    /**
     * Shared with the refresh and load-more listeners. Its index moves forward only after a
     * non-empty page arrives.
     */
    IndexCursor pager = new IndexCursor();

    // 加载后的数据
    private List items = new ArrayList<>();
    /**
     * Created on the first non-empty page while the fragment is attached. Later pages go through
     * setItems or addItems.
     */
    private QingBaoAdapter adapter;
    private RefreshListener refreshListener = new PagedRefreshListener(this);

    /**
     * peekNext reads the index without consuming it, so a failed or empty request leaves the same
     * index to retry. Nothing is requested once hasNext is false.
     */
    final void loadPage() {
        if(this.pager.hasNext()) {
            final int index = this.pager.peekNext();
            ApiClient.getInstance(getActivity()).getGameNewsList("ksyk", AppUtils.PAGE_SIZE, index, getLineRequester());
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.m_act_news_list;
    }

    @Override
    protected final void initView() {
        hideTitleBar(false);
        // Binds the @BindId fields, so it must run before any of those views are used below.
        ViewInject.inject(this.getActivity(), this);
        loadPage();
        listView.setRefreshListener(refreshListener);
        listView.enableLoadMore(new PagedLoadMoreListener(this));
    }

    @Override
    public final void onHttpResult(int requestCode, int statusCode, Header[] headers,
                                      HttpResponse response) {
        switch (requestCode) {
            case 5:
                if (response != null) {
                    // Read before the pager changes. When true, the page replaces the adapter's
                    // items instead of being appended.
                    boolean isFirst = this.pager.isActive();
                    listView.finishRefresh();
                    listView.resetFooter();
                    this.items = (List) response.getResult();
                    if (items == null || items.isEmpty()) {
                        // The empty message appears only when the very first page is empty; an
                        // empty later page just ends paging.
                        if (this.pager.getIndex() == 0) {
                            progressBar.setVisibility(View.GONE);
                            emptyText.setText("暫無開心一刻數據");
                        }
                        // With no further page, the load-more footer is removed and lockLimit is
                        // called on the pager.
                        listView.removeFooterView(listView.footerView);
                        this.pager.lockLimit();
                    } else {
                        emptyView.setVisibility(View.GONE);
                        setOrUpdateUI(items, isFirst);
                        // Advancing after a successful page makes the next loadPage request the
                        // following index.
                        this.pager.advance();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    emptyText.setText("暫無開心一刻數據");
                }
                break;
        }
    }

    @Override
    public final void onFailure(int requestCode, int statusCode, Header[] headers, HttpResponse response, Throwable e) {
        super.onFailure(requestCode, statusCode, headers, response, e);
        // A failed refresh or load-more ends too, so the list can be pulled or scrolled again.
        listView.finishRefresh();
        listView.resetFooter();
    }

    /**
     * A page shorter than PAGE_SIZE is treated as the last one, so the footer is removed. For
     * example, if PAGE_SIZE were 10, a page of 7 rows would hide it. Without an attached activity,
     * no adapter is made and a later page tries again.
     */
    private void setOrUpdateUI(List items, boolean isFirst) {
        if (this.adapter == null) {
            if (items.size() < AppUtils.PAGE_SIZE) {
                listView.removeFooterView(listView.footerView);
            }
            if (this.adapter == null && getActivity() != null) {
                this.adapter = new QingBaoAdapter(getActivity(), items);
                listView.bindAdapter(this.adapter);
            } else {
                if (getActivity() != null) {
                    this.adapter.setItems(items);
                }
            }
        } else {
            if (items.size() < AppUtils.PAGE_SIZE) {
                listView.removeFooterView(listView.footerView);
            }
            if (!isFirst) {
                this.adapter.addItems(items);
            } else {
                this.adapter.setItems(items);
            }
        }
    }
}
