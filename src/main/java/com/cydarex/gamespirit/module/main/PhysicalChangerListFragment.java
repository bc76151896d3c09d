/*
 * Lists exchange shop items (list type 1) in a list that refreshes on pull, and opens a detail
 * screen for the tapped item. loadList fetches the whole list at once. onHttpResult, with request
 * code 6, stores the reply in physicals and creates or refills the grid adapter, while onFailure
 * and empty replies show the empty message. PhysicalChangerRefreshListener clears physicals and
 * calls loadList again.
 */
package com.cydarex.gamespirit.module.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.common.view.RefreshListener;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.main.adapter.ShoppingGridAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class PhysicalChangerListFragment extends BaseLineTitleFragment implements AdapterView.OnItemClickListener {
    // view
    @BindId(R.id.physical_empty_view)
    private LinearLayout emptyView;
    @BindId(R.id.physical_empty_text)
    private TextView emptyText;
    @BindId(R.id.physical_progress_bar)
    private ProgressBar progressBar;
    @BindId(R.id.physical_list_view)
    private MyListView listView;

    // 加载后的数据
    List physicals = new ArrayList<>();
    /**
     * Created on the first non-empty reply while the fragment is attached. Later replies only
     * replace its items.
     */
    private ShoppingGridAdapter adapter;
    private RefreshListener refreshListener = new PhysicalChangerRefreshListener(this);

    final void loadList() {
        // Type 1 selects this shop list; the point fragment asks for type 0 and gets replies under
        // the same request code 6.
        ApiClient.getInstance(getActivity()).getExchangeShopList(1, getLineRequester());
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.m_act_physical_changer_list;
    }

    @Override
    protected final void initView() {
        hideTitleBar(false);
        // Binds the @BindId fields, so it must come before the list view gets its listeners.
        ViewInject.inject(this.getActivity(), this);
        loadList();
        listView.setOnItemClickListener(this);
        listView.setRefreshListener(refreshListener);
    }

    /**
     * The tapped position is shifted down by one, so position 1 opens physicals index 0. The item
     * goes out as Serializable under "SHOP" with the type "changer".
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this.getActivity(), ChangerGiftDetailActivity.class);
        intent.putExtra("SHOP", (Serializable) physicals.get(position - 1));
        intent.putExtra("type", "changer");
        this.startActivity(intent);
    }

    @Override
    public final void onHttpResult(int requestCode, int statusCode, Header[] headers,
                                      HttpResponse response) {
        switch (requestCode) {
            case 6:
                // Every reply stops the refresh spinner. A null result counts like a failure and
                // shows the empty message.
                listView.finishRefresh();
                if (response != null && response.getResult() != null) {
                    // The reply's list replaces physicals, which onItemClick then indexes.
                    this.physicals = (List) response.getResult();
                    if (physicals == null || physicals.isEmpty()) {
                        progressBar.setVisibility(View.GONE);
                        emptyText.setText("暫無實物兌換數據");
                    } else {
                        emptyView.setVisibility(View.GONE);
                        setOrUpdateUI(physicals);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    emptyText.setText("暫無實物兌換數據");
                }
                break;
        }
    }

    private void setOrUpdateUI(List items) {
        // The adapter is created once; while the fragment is detached from its activity, nothing
        // changes.
        if (this.adapter == null && getActivity() != null) {
            this.adapter = new ShoppingGridAdapter(getActivity(), items);
            listView.bindAdapter(this.adapter);
        } else {
            if (getActivity() != null) {
                this.adapter.setItems(items);
            }
        }
    }

    @Override
    public final void onFailure(int requestCode, int statusCode, Header[] headers, HttpResponse response, Throwable e) {
        // The empty message replaces the progress bar and the refresh spinner stops, so the screen
        // does not stay loading.
        super.onFailure(requestCode, statusCode, headers, response, e);
        listView.finishRefresh();
        progressBar.setVisibility(View.GONE);
        emptyText.setText("暫無實物兌換數據");
    }
}
