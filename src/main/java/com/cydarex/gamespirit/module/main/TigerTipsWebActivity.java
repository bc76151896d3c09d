/*
 * Shows the slot machine prize rules as HTML fetched from the server, in a WebView with JavaScript
 * and DOM storage turned on. initView requests the help page and configures the WebView.
 * onHttpResult hides the loading layout and renders the reply, and the back key steps through the
 * page history before leaving.
 */
package com.cydarex.gamespirit.module.main;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class TigerTipsWebActivity extends BaseLineTitleActivity {

	@BindId(R.id.common_help_detail_web_view)
	WebView webView;
	@BindId(R.id.progress_loading_layout)
	LinearLayout loadingLayout;
	
	@Override
	public final void onHttpResult(int requestCode, int resultCode,
			Header[] headers, HttpResponse resp) {
		switch (requestCode) {
			case 50:
				if(resp != null) {
					// Any response for this code hides the loader; a null response leaves it
					// showing.
					loadingLayout.setVisibility(View.GONE);
					webView.loadDataWithBaseURL(null, resp.getResult().toString(),"text/html", "utf-8", null);
				}
				
			break;
		}
		
		
	}
	
	@Override
	public void finish() { 
		super.finish();
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the WebView has history; otherwise the key goes to the base
		// class.
		if ((webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			webView.goBack();
            return true;
		}
		
		return super.onKeyDown(keyCode, event);
		
	}
	
	@Override
	protected final void initView() {
		setContentView(R.layout.activity_common_help_detail);
		ViewInject.inject(this, this);
		setTitleText("獎品規則");
		hideRightContainer(false);

		// The help request is sent before the WebView settings and clients are set; the response
		// arrives later through onHttpResult.
		ApiClient.getInstance(this).getTigerMachineHelp(getLineRequester());
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true); 
		webView.getSettings().setDatabaseEnabled(true); 
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		webView.setWebChromeClient(new ActivityProgressChromeClient(this));
		webView.setWebViewClient(new ActivityWebViewClient(this));
		
	}
}
