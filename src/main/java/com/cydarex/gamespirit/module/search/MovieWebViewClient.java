/*
 * Keeps followed links inside the same web view: loads the URL, shows the loading layout in place
 * of the page, and sets a progress client that swaps them back at 100. Returning true means the
 * WebView does not handle the URL itself.
 */
package com.cydarex.gamespirit.module.search;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MovieWebViewClient extends WebViewClient {
	final GameMoiveDetailActivity owner;

	MovieWebViewClient(GameMoiveDetailActivity activity) {
		this.owner = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		this.owner.loadingLayout.setVisibility(View.VISIBLE);
		this.owner.webView.setVisibility(View.GONE);
		view.setWebChromeClient(new MovieWebProgressClient(this));
		return true;
	}
}
