/*
 * Mirrors WebView load progress onto a GameDetailWebviewActivity's progress indicator and, when
 * the page finishes, swaps the loading layout for the web view.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class GameDetailProgressChromeClient extends WebChromeClient{

	GameDetailProgressChromeClient(GameDetailWebviewActivity activity){
		this.activity=activity;
	}	
	final GameDetailWebviewActivity activity;
	
	@Override
	public final void onProgressChanged(WebView view, int progress) {
        // Progress 0..100 is multiplied by 100 for the 0..10000 range, e.g. 25 gives 2500.
        activity.setProgress(progress * 100);

        // Progress below 100 leaves the web view hidden behind the loading layout.
        if (progress == 100) {
        	activity.loadingLayout.setVisibility(View.GONE);
        	activity.webView.setVisibility(View.VISIBLE);
        }
    }
	
}
