/*
 * Progress client that GameDetailWebViewClient installs for each followed link. Through that
 * client it updates the GameDetailWebviewActivity's progress and, at 100, hides the loading layout
 * and shows the web view.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class GameDetailWebProgressClient extends WebChromeClient{

	GameDetailWebProgressClient(GameDetailWebViewClient outerHolder){
		this.outerHolder=outerHolder;
	}
	
	final GameDetailWebViewClient outerHolder;
	
	@Override
	public final void onProgressChanged(WebView view, int progress) {
		
        // Progress 0..100 is scaled by 100 to the activity's progress range of 0..10000.
        outerHolder.activity.setProgress(progress * 100);

        // Undoes the hiding done by GameDetailWebViewClient when the link started.
        if (progress == 100) {
        	outerHolder.activity.loadingLayout.setVisibility(View.GONE);
        	outerHolder.activity.webView.setVisibility(View.VISIBLE);
        }
    }
	
}
