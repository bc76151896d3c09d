/*
 * Loads the logged-in user's reward records, requested with argument 3, and lists them in a
 * MyListView. initView sends the request with the cached username. onHttpResult handles request
 * code 5 by ending the list's refresh state and either filling the list or showing an empty-data
 * message. setListData creates the CashItemAdapter on first use and afterwards only swaps its
 * items.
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
import com.cydarex.gamespirit.module.account.cash.CashItemAdapter;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class PurchaseListFragment extends
        BaseLineTitleFragment {

    private List records = new ArrayList();

    @BindId(R.id.normal_loading_layout3)
    private LinearLayout emptyLayout;
    @BindId(R.id.list_xubao)
    private MyListView listView;
    @BindId(R.id.normal_load_progress3)
    private ProgressBar progressBar;
    @BindId(R.id.message3)
    private TextView emptyText;

    private CashItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xubao_layout;
    }

    @Override
    public void onHttpResult(int requestCode, int statusCode, Header[] headers,
            HttpResponse response) {

        switch (requestCode) {
        case 5:
            // A null response and a null or empty result both end the same way: the progress bar
            // is hidden and the empty text is shown, while emptyLayout stays visible.
            if (null != response) {

                // The refresh state and footer are cleared only when a response arrived; a null
                // response leaves them as they were.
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

            }
            else
            {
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
        // Requires a logged-in user, since the result of getLoginUser() is dereferenced directly.
        apiClient.getRewardRecord(3,
                LoginUserCache.getInstance().getLoginUser().getUsername(),
                getLineRequester());
    }

    private void setListData(List records) {
        // The adapter is created once, on the first non-empty result that arrives while attached.
        // If the fragment is detached at that moment, the adapter stays null and the next result
        // tries again; later results only replace its items.
        if (adapter == null) {
            if (getActivity() != null) {
                adapter = new CashItemAdapter(getActivity(), records);
            }
            else
            {
                return;
            }

            listView.bindAdapter(adapter);
        }
        else
        {
            if (getActivity() != null)
                adapter.setItems(records);
        }
    }
}
