/*
 * Plays a game video page. initView reads a GameMoive from the "moive" extra, shows its title and
 * source line, and loads its link in a WebView with JavaScript enabled. The activity's pause and
 * resume are passed to the WebView, and the back key walks the web history first.
 */
package com.cydarex.gamespirit.module.search;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameMoive;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GameMoiveDetailActivity extends BaseLineTitleActivity {
	@BindId(R.id.movieWeb)
	WebView webView;

	@BindId(R.id.titleText)
	private TextView titleText;
	@BindId(R.id.sourceText)
	private TextView sourceText;
	/**
	 * Must be present in the intent: initView dereferences it without a null check.
	 */
	private GameMoive movie;

	// 播放广告代码
	@BindId(R.id.content)
	protected LinearLayout contentLayout;
	@BindId(R.id.loadingLayout)
	LinearLayout loadingLayout;

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_game_details_moive);
		ViewInject.inject(this, this);

		setTitleRes(R.string.cartoon);

		AppUtils.loadAds(activity, contentLayout);

		movie = (GameMoive) this.getIntent().getSerializableExtra("moive");

		titleText.setText(movie.getTitle());
		// The add time is joined straight onto "來源：" with no separator, for example addtime "X"
		// and site "Y" give "X來源：Y".
		sourceText.setText(movie.getAddtime() + "來源：" + movie.getFromsite());

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.loadUrl(movie.getLink());

		webView.setWebChromeClient(new MovieWebChromeClient(this));
		webView.setWebViewClient(new MovieWebViewClient(this));
		webView.setOnTouchListener(new MovieWebTouchListener(this));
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
	public void onPause() {
		super.onPause();
		// Forwarding pause and resume lets the WebView halt and restart its page processing, such
		// as scripts and media, while the screen is hidden.
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the WebView has history, back returns to the previous page and consumes the key.
		if ((webView.canGoBack()) && keyCode == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
