/*
 * Opens the address from the "url" extra in a WebView with JavaScript and storage enabled, adding
 * the logged-in user's username as the query string. The back key walks back through page history
 * first, the chrome and view clients receive this activity, and HTTP results are ignored.
 */
package com.cydarex.gamespirit.module.main;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class FacebookWebActivity extends BaseLineTitleActivity {

	@BindId(R.id.linear_web_layout)
	LinearLayout container;
	@BindId(R.id.adwords_web)
	WebView webView;
	@BindId(R.id.progress_loading_layout)
	LinearLayout loadingLayout;
	private String url;
	private User user;
	@Override
	public void finish() {
		super.finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the WebView can go back; otherwise the base class closes the
		// activity as usual.
		if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected final void initView() {
		setContentView(R.layout.activity_facebook_webview);
		ViewInject.inject(this, this);
		url = getIntent().getStringExtra("url");
		LoginStateHolder.getInstance();
		user = LoginUserCache.getInstance().getLoginUser();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// The username follows "?" with no parameter name: a url of P and a username of amy load
		// P?amy.
		String userUrl = url + "?" + user.getUsername();
		webView.loadUrl(userUrl);
		webView.setWebChromeClient(new FacebookProgressChromeClient(this));
		webView.setWebViewClient(new FacebookWebViewClient(this));
	}
	@Override
	public final void onHttpResult(int requestCode, int statusCode, Header[] headers,
			HttpResponse result) {}

}
