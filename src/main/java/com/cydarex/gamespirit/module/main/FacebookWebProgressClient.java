/*
 * Progress client that FacebookWebViewClient installs after a link is followed. Through that
 * client it reaches the FacebookWebActivity to update progress and, at 100, show the web view
 * again.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class FacebookWebProgressClient extends WebChromeClient {

	FacebookWebProgressClient(FacebookWebViewClient outerHolder) {
		this.outerHolder = outerHolder;
	}

	final FacebookWebViewClient outerHolder;

	@Override
	public final void onProgressChanged(WebView view, int progress) {

		// Progress 0..100 is scaled by 100 to the activity's progress range of 0..10000.
		outerHolder.activity.setProgress(progress * 100);

		// Undoes the hiding done when the link started loading.
		if (progress == 100) {
			outerHolder.activity.loadingLayout.setVisibility(View.GONE);
			outerHolder.activity.webView.setVisibility(View.VISIBLE);
		}
	}
}
