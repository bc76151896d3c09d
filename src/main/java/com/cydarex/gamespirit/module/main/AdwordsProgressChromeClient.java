package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AdwordsProgressChromeClient extends WebChromeClient {
	final AdwordsWebActivity host;
	
	AdwordsProgressChromeClient(AdwordsWebActivity host) {
		super();
		this.host = host;
	}
	
	/**
	 * 通用的网络连接进度条显示
	 */
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		
		// WebView progress runs 0 to 100; times 100 gives the 0 to 10000 range of the activity
		// progress bar.
		host.setProgress(newProgress * 100);
		if(newProgress == 100) {
			host.loadingLayout.setVisibility(View.GONE);
			host.webView.setVisibility(View.VISIBLE);
		}
	}
	
}
