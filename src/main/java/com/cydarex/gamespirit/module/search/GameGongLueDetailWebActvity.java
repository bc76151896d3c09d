/*
 * Shows a strategy article in a WebView. initView reads a GameGongLueTitle from the "lue" extra,
 * loads the article URL built from its id and attaches WebView clients and a touch listener
 * defined elsewhere. The title-bar action text is wired to StrategyShareClickListener.
 * shareStrategy builds its text from GameDetailActivity.game, so that static field must already be
 * set. The back key walks the WebView's history before leaving the screen.
 */
package com.cydarex.gamespirit.module.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameGongLueTitle;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GameGongLueDetailWebActvity extends BaseLineTitleActivity {
	@BindId(R.id.web)
	WebView webView;
	/**
	 * Set from the intent in initView and read by shareStrategy; it must be non-null before
	 * loadUrl.
	 */
	GameGongLueTitle lueTitle;

	@BindId(R.id.content)
	protected LinearLayout contentLayout;
	@BindId(R.id.loadingLayout)
	LinearLayout loadingLayout;

	// shares the strategy link through every app that accepts plain text
	static void shareStrategy(GameGongLueDetailWebActvity activity) {
		// Format: game name, then 【title】, then the fixed phrase, then 【link】. For name "A", title
		// "B" and id "7", the text is A【B】攻略详情请点击【.../id/7】, using the same URL the page loads.
		String shareText = GameDetailActivity.game.getGame_name() + "【"
				+ activity.lueTitle.getTitle() + "】攻略详情请点击【"
				+ String.format("http://www.sample-host.example/api/newsapi/contents/id/%s",
						activity.lueTitle.getId()) + "】";
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// One explicit intent is made per app that can receive text/plain, each pinned with
		// setPackage and carrying the same text.
		List<ResolveInfo> resolveInfos = activity.getPackageManager()
				.queryIntentActivities(intent, 0);
		if (!resolveInfos.isEmpty()) {
			List<Intent> targetIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resolveInfos) {
				Intent targetIntent = new Intent(Intent.ACTION_SEND);
				targetIntent.setType("text/plain");
				ActivityInfo activityInfo = info.activityInfo;
				targetIntent.putExtra(Intent.EXTRA_TEXT, shareText);
				targetIntent.setPackage(activityInfo.packageName);
				targetIntents.add(targetIntent);
			}
			// The list is non-empty here because of the check above. The first target becomes the
			// chooser's main intent and the rest go in as EXTRA_INITIAL_INTENTS, so every target
			// is listed. The share text doubles as the chooser's title.
			Intent chooser = Intent.createChooser(targetIntents.remove(0),
					shareText);
			if (chooser != null) {
				chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetIntents.toArray(new Parcelable[0]));
				try {
					activity.startActivity(chooser);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_game_moive_web);
		ViewInject.inject(this, this);

		setTitleText("攻略詳情");

		AppUtils.loadAds(activity, contentLayout);

		setActionButton(0, R.drawable.new_refresh, R.color.title_action_text_refresh, true);
		// LinearLayout.LayoutParams takes pixels, so the action text is 55×55 px whatever the
		// screen density.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(55, 55);
		actionText.setLayoutParams(lp);
		hideExtraText(false);

		lueTitle = (GameGongLueTitle) getIntent().getSerializableExtra("lue");
		WebSettings webSettings = webView.getSettings();
		getPackageName();
		// JavaScript, DOM storage and database storage are enabled so the article page's scripts
		// and web storage can run.
		webSettings.setJavaScriptEnabled(true);

		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.loadUrl(String.format("http://www.sample-host.example/api/newsapi/contents/id/%s",
				lueTitle.getId()));
		webView.setWebChromeClient(new StrategyWebChromeClient(this));
		webView.setWebViewClient(new StrategyWebViewClient(this));


		webView.setOnTouchListener(new StrategyWebTouchListener(this));

		actionText.setOnClickListener(new StrategyShareClickListener(this));
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public final void onHttpResult(int requestCode, int resultCode,
			Header[] headers, HttpResponse hr) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the WebView has history, back returns to the previous page and consumes the key.
		// Otherwise the activity handles back normally.
		if ((webView.canGoBack()) && keyCode == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
