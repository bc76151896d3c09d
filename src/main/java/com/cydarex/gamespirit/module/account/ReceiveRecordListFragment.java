/*
 * Lists the logged-in user's reward records fetched with argument 1, using a CashRecordAdapter
 * inside a MyListView. The request goes out from initView. The answer for request code 5 either
 * fills the list through setListData or swaps the progress bar for an empty-data message.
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
import com.cydarex.gamespirit.module.account.cash.CashRecordAdapter;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class ReceiveRecordListFragment extends BaseLineTitleFragment {

    private List records = new ArrayList();
    @BindId(R.id.normal_loading_layout2)
    private LinearLayout emptyLayout;
    @BindId(R.id.list_lingqu)
    private MyListView listView;
    @BindId(R.id.normal_load_progress2)
    private ProgressBar progressBar;
    @BindId(R.id.message2)
    private TextView emptyText;
    private CashRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lingqu_layout;
    }

    @Override
    public void onHttpResult(int requestCode, int statusCode, Header[] headers,
            HttpResponse response) {
        switch (requestCode) {
        case 5:
            // A missing response and a null or empty result both hide the progress bar and show
            // the empty text, and emptyLayout is not hidden in either case.
            if (response != null) {
                // The list's refresh state and footer are reset only when a response is present.
                listView.finishRefresh();
                listView.removeFooterView(listView.footerView);
                records = (List) response.getResult();
                if (records != null && !records.isEmpty())
                {
                    emptyLayout.setVisibility(View.GONE);
                    setListData(records);
                }
                else
                {
                    progressBar.setVisibility(View.GONE);
                    emptyText.setText("暂无數據");
                }
            } else {
                progressBar.setVisibility(View.GONE);
                emptyText.setText("暂无數據");
            }
            break;
        }
    }

    @Override
    protected void initView() {
        hideTitleBar(false);
        ViewInject.inject(getActivity(), this);
        ApiClient apiClient = ApiClient.getInstance(getActivity());
        LoginStateHolder.getInstance();
        // getLoginUser() must return a user here; a logged-out state would fail on getUsername.
        apiClient.getRewardRecord(1,
                LoginUserCache.getInstance().getLoginUser().getUsername(),
                getLineRequester());
    }

    private void setListData(List records) {
        // The first non-empty result while attached creates and binds the adapter, and later
        // results only replace its items. A detached fragment skips binding and leaves the adapter
        // null for the next attempt.
        if (adapter == null) {
            if (getActivity() != null) {
                adapter = new CashRecordAdapter(getActivity(), records);
            } else {
                return;
            }
            listView.bindAdapter(adapter);
        } else {
            if (getActivity() != null)
                adapter.setItems(records);
        }
    }
}
