/*
 * Progress client tied to an AdwordsWebViewClient. It reaches that client's activity to drive its
 * progress indicator and, once loading reaches 100, hides the loading layout and shows the web
 * view.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class NestedProgressChromeClient extends WebChromeClient{
    NestedProgressChromeClient(AdwordsWebViewClient outerHolder)
    {
        this.outerHolder=outerHolder;
    }
    final AdwordsWebViewClient outerHolder;
    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // WebView progress is 0..100; multiplying by 100 maps it onto the activity's progress
        // scale of 0..10000, e.g. 50 gives 5000.
        outerHolder.activity.setProgress(progress * 100);

        // Only full completion swaps the views.
        if (progress == 100) {
            outerHolder.activity.loadingLayout.setVisibility(View.GONE);
            outerHolder.activity.webView.setVisibility(View.VISIBLE);
        }
    }
}
