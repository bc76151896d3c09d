/*
 * Passes the strategy page's load progress to its activity times 100, so that 42 becomes 4200, and
 * at 100 hides the loading layout and shows the web view.
 */
package com.cydarex.gamespirit.module.search;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class StrategyWebChromeClient extends WebChromeClient {
	final GameGongLueDetailWebActvity owner;

	StrategyWebChromeClient(GameGongLueDetailWebActvity activity) {
		this.owner = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		this.owner.setProgress(progress * 100);
		if (progress == 100) {
			this.owner.loadingLayout.setVisibility(View.GONE);
			this.owner.webView.setVisibility(View.VISIBLE);
		}
	}
}
