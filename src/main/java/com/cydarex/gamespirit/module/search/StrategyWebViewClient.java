/*
 * Loads followed links in the same web view instead of handing them off, shows the loading layout
 * in place of the page, and sets a progress client that swaps them back once loading reaches 100.
 */
package com.cydarex.gamespirit.module.search;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class StrategyWebViewClient extends WebViewClient {
	final GameGongLueDetailWebActvity owner;

	StrategyWebViewClient(GameGongLueDetailWebActvity activity) {
		this.owner = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		this.owner.loadingLayout.setVisibility(View.VISIBLE);
		this.owner.webView.setVisibility(View.GONE);
		view.setWebChromeClient(new StrategyWebProgressClient(this));
		return true;
	}
}
