/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript, DOM storage and
 * database storage turned on. initView binds the views, applies the settings, starts the load and
 * then attaches chrome and view clients that receive this activity. The back key steps back
 * through the page history before it closes the activity, and HTTP results from the base class are
 * ignored.
 */
package com.cydarex.gamespirit.module.main;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class AdwordsWebActivity extends BaseLineTitleActivity{

	@BindId(R.id.linear_web_layout)
	LinearLayout container;
	@BindId(R.id.adwords_web)
	WebView webView;
	@BindId(R.id.progress_loading_layout)
	LinearLayout loadingLayout;
	@BindId(R.id.refresh_button)
	View refreshButton;
	@BindId(R.id.ad_container)
	LinearLayout adContainer;
	private String url;
	@Override
	public void finish() {
		super.finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed only while the WebView has an earlier page, so each press goes
		// back one page; with no history the base class handles it.
		if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected final void initView() {
		setContentView(R.layout.activity_adwords_webview);
		// Must follow setContentView, because the @BindId fields stay unset until injection finds
		// the views in the inflated layout.
		ViewInject.inject(this, this);
		url = getIntent().getStringExtra("url");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.loadUrl(url);
		webView.setWebChromeClient(new AdwordsProgressChromeClient(this));
		webView.setWebViewClient(new AdwordsWebViewClient(this));
		
	}
	@Override
	public final void onHttpResult(int requestCode, int statusCode, Header[] headers,
			HttpResponse result) {}

}
