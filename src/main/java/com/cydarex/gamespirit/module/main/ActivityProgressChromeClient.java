/*
 * Passes a WebView's load progress to a TigerTipsWebActivity and, once loading completes, hides
 * the activity's loading layout and shows its web view.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ActivityProgressChromeClient extends WebChromeClient {
    ActivityProgressChromeClient(TigerTipsWebActivity activity) {
        this.activity=activity;
    }
    final TigerTipsWebActivity activity;

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // WebView reports 0..100 while the activity progress scale runs to 10000, so 37% becomes
        // 3700.
        activity.setProgress(progress * 100);

        // Only a full 100 ends loading, so partial progress leaves the loading layout showing.
        if (progress == 100) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
        }
    }
}
