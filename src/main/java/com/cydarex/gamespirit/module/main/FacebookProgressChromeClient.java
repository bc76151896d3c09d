/*
 * Forwards a WebView's load progress to a FacebookWebActivity, and at completion hides its loading
 * layout and shows its web view.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class FacebookProgressChromeClient extends WebChromeClient {

	FacebookProgressChromeClient(FacebookWebActivity activity) {
		this.activity = activity;
	}

	final FacebookWebActivity activity;

	@Override
	public final void onProgressChanged(WebView view, int progress) {
		// Progress 0..100 is scaled by 100 for the 0..10000 range, e.g. 80 becomes 8000.
		activity.setProgress(progress * 100);

		// Intermediate values only move the progress indicator; the view swap waits for exactly
		// 100.
		if (progress == 100) {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.webView.setVisibility(View.VISIBLE);
		}
	}
}
