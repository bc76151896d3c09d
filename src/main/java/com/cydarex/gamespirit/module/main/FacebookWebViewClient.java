/*
 * Intercepts link navigation in the FacebookWebActivity's WebView and loads the URL in place. The
 * page stays covered by the loading layout until a new FacebookWebProgressClient sees 100.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class FacebookWebViewClient extends WebViewClient {

	FacebookWebViewClient(FacebookWebActivity activity) {
		this.activity = activity;
	}

	final FacebookWebActivity activity;

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.webView.setVisibility(View.GONE);

		// A new progress client per followed link replaces whichever was set before.
		view.setWebChromeClient(new FacebookWebProgressClient(this));
		return true;
	}
}
