/*
 * Shows the game rules. initView binds the views, sets the WebView's default text encoding to
 * UTF-8 and requests the rules. Reply 43 hides the loading view and loads the result's string form
 * into the WebView as HTML. A null reply leaves the loading view on screen.
 */
package com.cydarex.gamespirit.module.daleto.bet;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/**
 * 游戏规则
 */
public class DaletoHelpFragment extends BaseLineTitleFragment {

    @BindId(R.id.llLoading)
    private LinearLayout loadingView;
    @BindId(R.id.wvDaletoHelp)
    private WebView webView;
    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_daleto_help;
    }

    @Override
    public final void onHttpResult(int reqId, int statusCode, Header[] headers,
            HttpResponse response) {
        switch (reqId) {
        case 43:
            if (response != null) {
            	loadingView.setVisibility(View.GONE);
            	// With a null base URL the page loads as about:blank, so relative links in the
            	// HTML have nothing to resolve against.
            	webView.loadDataWithBaseURL(null, response.getResult().toString(), "text/html", "utf-8", null);
            }
            break;
        }
    }

    @Override
    protected final void initView() {
        hideTitleBar(false);
        ViewInject.inject(getActivity(), this);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        ApiClient.getInstance(getActivity()).getDaletoHelp(getLineRequester());
    }
}
