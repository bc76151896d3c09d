/*
 * Passes page-load progress to the video detail activity, scaled by 100 so that 42 becomes 4200,
 * and at 100 swaps the loading layout for the web view.
 */
package com.cydarex.gamespirit.module.search;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class MovieWebChromeClient extends WebChromeClient {
	final GameMoiveDetailActivity owner;

	MovieWebChromeClient(GameMoiveDetailActivity activity) {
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
