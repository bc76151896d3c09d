package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Mirrors load progress into the game detail activity and shows the web view once loading reaches
 * 100.
 */
final class GameDetailProgressChromeClient extends WebChromeClient{

	GameDetailProgressChromeClient(GameDetailWebviewActivity activity){
		this.activity=activity;
	}	
	final GameDetailWebviewActivity activity;
	
	@Override
	public final void onProgressChanged(WebView view, int progress) {
        // Progress 0..100 is multiplied by 1000, e.g. 25 gives 25000.
        activity.setProgress(progress * 1000);

        if (progress == 100) {
        	activity.loadingLayout.setVisibility(View.GONE);
        	activity.webView.setVisibility(View.VISIBLE);
        }
    }
	
}
