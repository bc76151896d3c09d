/*
 * Keeps followed links inside the GameDetailWebviewActivity's WebView. The page stays hidden
 * behind the loading layout until the newly installed GameDetailWebProgressClient reports 100.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class GameDetailWebViewClient extends WebViewClient{
	GameDetailWebViewClient(GameDetailWebviewActivity activity){
		this.activity=activity;
	}
	final GameDetailWebviewActivity activity;

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
	    view.loadUrl(url);
	    activity.loadingLayout.setVisibility(View.VISIBLE);
    	activity.webView.setVisibility(View.GONE);
    	 
    	view.setWebChromeClient(new GameDetailWebProgressClient(this));
		// True means handled here, since loadUrl already started the load.
		return true;
	}
	
}
