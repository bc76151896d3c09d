/*
 * Keeps link navigation inside the ad page's own WebView and switches the activity's controls to
 * browsing mode.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AdwordsWebViewClient extends WebViewClient {
    final AdwordsWebActivity activity;

    AdwordsWebViewClient(AdwordsWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true tells the WebView the link was handled here. Each link also installs a fresh
     * NestedProgressChromeClient, hides the ad container and shows the refresh button.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        this.activity.refreshButton.setVisibility(View.VISIBLE);
        this.activity.adContainer.setVisibility(View.GONE);
        view.setWebChromeClient(new NestedProgressChromeClient(this));
        return true;
    }
}
