/*
 * Shows one news article in a WebView, found either by the serializable "QINGBAO" extra or by the
 * plain "id" extra, and lets the user share its link. Both the page load and shareArticle fill
 * WEB_URL with the article id and a fresh token from ApiClient.buildAuthToken. The title bar's
 * action view becomes a share icon, and its click listener, like the chrome, view and touch
 * listeners, receives this activity. The back key steps back through the page history before
 * closing.
 */
package com.cydarex.gamespirit.module.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameQingBao;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GameDetailWebviewActivity extends BaseLineTitleActivity {
	/**
	 * Two %s slots, filled in order with the article id and the auth token.
	 */
	private static final String WEB_URL = "http://www.newsfeed.example/api/newsapi/contents/id/%s/auth/%s";
	@BindId(R.id.linear_web_layout)
	LinearLayout container;
	@BindId(R.id.adwords_web)
	WebView webView;
	@BindId(R.id.layout_adwords)
	protected LinearLayout adLayout;
	@BindId(R.id.progress_loading_layout)
	LinearLayout loadingLayout;
	/**
	 * When present, this wins over id both for loading the page and for sharing.
	 */
	GameQingBao qingBao;
	String id;

	/**
	 * Offers the article link to every app that can send plain text.
	 */
	static void shareArticle(GameDetailWebviewActivity activity) {
		String shareText;
		// With the article object, the text is its title plus the link in brackets; with only an
		// id, the bare link; with neither, the text and the chooser title are null.
		if (activity.qingBao != null) {
			shareText = activity.qingBao.getTitle() + "详情点击【"
					+ String.format(WEB_URL, activity.qingBao.getId(), ApiClient.buildAuthToken()) + "】";
		} else if (!TextUtils.isEmpty(activity.id)) {
			shareText = String.format(WEB_URL, activity.id, ApiClient.buildAuthToken());
		} else {
			shareText = null;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// If no installed app handles plain-text ACTION_SEND, the method returns without showing
		// anything.
		List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);
		if (resolveInfos.isEmpty()) {
			return;
		}
		List<Intent> targetIntents = new ArrayList<>();
		// Builds one intent per handler, pinned to its package with setPackage and carrying the
		// same text.
		for (ResolveInfo info : resolveInfos) {
			Intent target = new Intent(Intent.ACTION_SEND);
			target.setType("text/plain");
			ActivityInfo activityInfo = info.activityInfo;
			target.putExtra(Intent.EXTRA_TEXT, shareText);
			target.setPackage(activityInfo.packageName);
			targetIntents.add(target);
		}
		// The first target is removed and becomes the chooser's main intent, so the rest go in
		// EXTRA_INITIAL_INTENTS without a duplicate: three handlers give one main intent plus two
		// initial ones.
		Intent chooser = Intent.createChooser(targetIntents.remove(0), shareText);
		if (chooser != null) {
			chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[0]));
			try {
				activity.startActivity(chooser);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected final void initView() {
		// Reuses the FacebookWebActivity layout.
		setContentView(R.layout.activity_facebook_webview);
		ViewInject.inject(this, this);
		AppUtils.loadAds(this, adLayout);
		setActionButton(0, R.drawable.share, R.color.white, true);
		hideExtraText(false);
		// The plain int constructor takes pixels, so the share icon is 55 by 55 pixels whatever
		// the screen density.
		LinearLayout.LayoutParams rParams = new LinearLayout.LayoutParams(55, 55);
		actionText.setLayoutParams(rParams);
		qingBao = (GameQingBao) getIntent().getSerializableExtra("QINGBAO");
		id = getIntent().getStringExtra("id");
		if(qingBao != null){
			// Category names must match these strings exactly; any other category keeps the
			// default title.
			if("遊戲".equals(qingBao.getCategory_name())){
				setTitleRes(R.string.game_1_button);
			}else if ("行業".equals(qingBao.getCategory_name())) {
				setTitleRes(R.string.game_8_button);
			} else if("爆笑".equals(qingBao.getCategory_name())){
				setTitleRes(R.string.game_9_button);
			}
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		if(qingBao != null){
			webView.loadUrl(String.format(WEB_URL, qingBao.getId(), ApiClient.buildAuthToken()));
		}else {
			// With neither extra, nothing is loaded and the page stays blank.
			if(!TextUtils.isEmpty(id)){
				webView.loadUrl(String.format(WEB_URL, id, ApiClient.buildAuthToken()));
			}
		}
		webView.setWebChromeClient(new GameDetailProgressChromeClient(this));
		webView.setWebViewClient(new GameDetailWebViewClient(this));
		webView.setOnTouchListener(new GameDetailTouchListener(this));
		actionText.setOnClickListener(new GameDetailClickListener(this));
	}
	@Override
	public final void onHttpResult(int requestCode, int statusCode, Header[] headers,
			HttpResponse result) {
	}

}
