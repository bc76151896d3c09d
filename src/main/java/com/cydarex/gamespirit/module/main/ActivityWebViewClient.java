/*
 * Loads each followed link in the same WebView and hides the web view behind the loading layout.
 * It then installs a progress client that reverses this at 100.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ActivityWebViewClient extends WebViewClient {
    ActivityWebViewClient(TigerTipsWebActivity activity) {
        this.activity=activity;
    }
    final TigerTipsWebActivity activity;
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);

        view.setWebChromeClient(new WebViewProgressChromeClient(this));
        // True marks the navigation as handled, since loadUrl above already started it.
        return true;
    }
}
