/*
 * Shows the logged-in user's reward records. initView binds the views and calls
 * ApiClient.getRewardRecord with the cached user's name. In onHttpResult, a type 5 reply replaces
 * the record list and then either shows the empty message or fills a ReceiveCashAdapter bound to
 * the MyListView.
 */
package com.cydarex.gamespirit.module.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.account.cash.ReceiveCashAdapter;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/**
 * 功能: 兑换记录列表
 */
public final class RecordListFragment extends BaseLineTitleFragment {

    @BindId(R.id.empty_layout)
    private LinearLayout emptyLayout;

    @BindId(R.id.progress_bar)
    private ProgressBar progressBar;

    @BindId(R.id.tv_empty_msg)
    private TextView emptyText;

    @BindId(R.id.mylist)
    private MyListView listView;

    /**
     * Each reply replaces this list with its own result; it does not append to it.
     */
    private List records = new ArrayList();

    /**
     * Created only on the first non-empty reply while an activity exists; later replies pass their
     * list through setItems.
     */
    private ReceiveCashAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive_cash_records;
    }

    @Override
    public void onHttpResult(int requestType, int statusCode, Header[] headers, HttpResponse response) {
        switch (requestType) {
            case 5:
                if (response != null) {
                    // Ends the refresh and removes the footer before the data check, so both
                    // happen even when the reply holds no records.
                    listView.finishRefresh();
                    listView.removeFooterView(listView.footerView);
                    records = (List) response.getResult();
                    // For a null or empty list, the progress bar is hidden but emptyLayout stays
                    // visible, now showing the message.
                    if (records == null || records.isEmpty()) {
                        progressBar.setVisibility(View.GONE);
                        emptyText.setText("暂无數據");
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        // With no activity, records is still updated but nothing is bound or
                        // refreshed.
                        if (adapter == null && getActivity() != null) {
                            adapter = new ReceiveCashAdapter(getActivity(), records);
                            listView.bindAdapter(adapter);
                        } else if (getActivity() != null) {
                            adapter.setItems(records);
                        }
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    emptyText.setText("暂无數據");
                }
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        hideTitleBar(false);
        ViewInject.inject(getActivity(), this);
        ApiClient client = ApiClient.getInstance(getActivity());
        LoginStateHolder.getInstance();
        // Needs a cached login user, because getUsername is called directly on getLoginUser().
        client.getRewardRecord(2, LoginUserCache.getInstance().getLoginUser().getUsername(), getLineRequester());
    }
}
