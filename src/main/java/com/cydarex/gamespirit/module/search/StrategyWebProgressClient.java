/*
 * Set by StrategyWebViewClient for a followed link; it reaches the activity through that client's
 * owner, reports progress times 100 and, at 100, swaps the loading layout back to the web view.
 */
package com.cydarex.gamespirit.module.search;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class StrategyWebProgressClient extends WebChromeClient {
	final StrategyWebViewClient owner;

	StrategyWebProgressClient(StrategyWebViewClient client) {
		this.owner = client;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		this.owner.owner.setProgress(progress * 100);
		if (progress == 100) {
			this.owner.owner.loadingLayout.setVisibility(View.GONE);
			this.owner.owner.webView.setVisibility(View.VISIBLE);
		}
	}
}
