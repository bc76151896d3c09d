/*
 * Shows one game's details. initView takes a Game or a game id from the launching intent, binds
 * any Game it already has, and asks ApiClient for the full details. onHttpResult handles the
 * detail reply under request code 18: it rebinds the header and builds four fragment tabs. Tapping
 * the vote area sends a vote whose reply, under code 38, updates the vote count and shows the
 * server's message. The static game field is shared: each detail reply replaces it, and
 * GameGongLueDetailWebActvity.shareStrategy reads the game name from it.
 */
package com.cydarex.gamespirit.module.search;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;
import com.cydarex.gamespirit.picker.RadioTabSwitcher;
import com.squareup.picasso.Picasso;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GameDetailActivity extends BaseLineTitleActivity implements
		View.OnClickListener {

	/**
	 * Static, so it outlives this activity and is visible to other classes. It is null until the
	 * intent or a detail reply supplies a game.
	 */
	static public Game game;
	/**
	 * Used only when the intent carries no Game object.
	 */
	private String gameId;

	@BindId(R.id.iconImage)
	private RoundAngleImageView iconImage;
	@BindId(R.id.gameNameText)
	private TextView gameNameText;
	@BindId(R.id.companyText)
	private TextView companyText;
	@BindId(R.id.voteText)
	private TextView voteText;
	@BindId(R.id.downloadText)
	private TextView downloadText;

	@BindId(R.id.content)
	protected LinearLayout contentLayout;
	@BindId(R.id.loadingLayout)
	private LinearLayout loadingLayout;
	@BindId(R.id.emptyText)
	private TextView emptyText;
	@BindId(R.id.progressBar)
	private ProgressBar progressBar;

	private Picasso picasso;

	@BindId(R.id.voteLayout)
	private LinearLayout voteLayout;

	private RadioTabSwitcher tabManager;
	@BindId(R.id.tab_radio_one)
	RadioButton tabRadioOne;
	@BindId(R.id.tab_radio_two)
	RadioButton tabRadioTwo;
	@BindId(R.id.tab_radio_three)
	RadioButton tabRadioThree;
	@BindId(R.id.tab_radio_four)
	RadioButton tabRadioFour;
	@BindId(R.id.tabGroup)
	private RadioGroup tabGroup;

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_game_details);
		// Must follow setContentView so the BindId fields can be found in the inflated layout, and
		// must come before any of those fields is used.
		ViewInject.inject(this, this);

		AppUtils.loadAds(activity, contentLayout);

		picasso = Picasso.with(this);

		game = (Game) this.getIntent().getSerializableExtra("GAME");
		gameId = this.getIntent().getStringExtra("gameId");
		// Binding the Game passed in lets the header show while the full details are still
		// loading.
		if (game != null) {
			setTitleText(game.getGame_name());
			bindGameInfo();
		}

		// A passed Game wins over a passed id. With neither extra, no request is sent and the
		// loading layout stays on screen.
		if (game != null) {
			ApiClient.getInstance(this).getGameDetail(game.getId(),
					getLineRequester());
		} else if (gameId != null && !TextUtils.isEmpty(gameId)) {
			ApiClient.getInstance(this).getGameDetail(gameId,
					getLineRequester());
		}
	}

	/**
	 * Requires game to be non-null. The click listeners are set here, so download and vote respond
	 * only once a game is bound; a second call just sets them again.
	 */
	private void bindGameInfo() {
		// TextUtils.isEmpty is true for both null and "", so a missing logo URL falls back to the
		// default icon.
		if (!TextUtils.isEmpty(game.getLogourl())) {
			picasso.load(game.getLogourl()).into(iconImage);
		} else {
			picasso.load(R.drawable.user_default_icon).into(iconImage);
		}
		gameNameText.setText(game.getGame_name());

		downloadText.setOnClickListener(this);
		voteLayout.setOnClickListener(this);

		companyText.setText(game.getCompany());
		voteText.setText(game.getVote());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.downloadText:
			// open the link in the Play Store app, otherwise in any app that can view it
			try {
				Uri uri = Uri.parse(game.getLocaldown());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setComponent(new ComponentName("com.android.vending",
						"com.google.android.finsky.activities.MainActivity"));
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				Uri uri = Uri.parse(game.getLocaldown());
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
			break;
		case R.id.voteLayout:
			// The dialog is shown before the request so it covers the wait; onHttpResult dismisses it.
			LoadingDialog.showWithMessage(this, "正在給遊戲點贊...", true,
					new GameDetailReloadListener(this));
			ApiClient.getInstance(activity).voteGame(
					game.getId(), getLineRequester());
			break;
		}
	}

	public String packageName = null;

	@Override
	public final void onHttpResult(int requestCode, int resultCode,
			Header[] headers, HttpResponse hr) {
		// Runs for every reply, including the detail reply where no dialog was shown.
		LoadingDialog.dismiss(false);
		switch (requestCode) {
		// Detail reply. A null response or a null Game shows the same failure text: the spinner is
		// hidden, but the loading layout stays visible.
		case 18:
			if (hr != null) {
				// Overwrites the static game, so the object passed in the intent is replaced by
				// the server's version.
				game = (Game) hr.getResult();

				if (game == null) {
					progressBar.setVisibility(View.GONE);
					emptyText.setText("加載數據失敗");
				} else {
					loadingLayout.setVisibility(View.GONE);
					setTitleText(game.getGame_name());
					bindGameInfo();

					// Tabs are built only after a successful detail reply, with tags "1" to "4"
					// and R.id.flContent as the container. selectFirst then shows the banner
					// fragment.
					tabManager = new RadioTabSwitcher(this, tabGroup,
							R.id.flContent);
					tabManager.addTab("1", new GameBannerFragment(), null);
					tabManager.addTab("2", new GameStrategyFragment(), null);
					tabManager.addTab("3", new GameMovieFragment(), null);
					tabManager.addTab("4", new SearchCommentFragment(), null);
					tabManager
							.setTabListener(new GameDetailTabListener(this));
					tabManager.selectFirst();

				}
			} else {
				progressBar.setVisibility(View.GONE);
				emptyText.setText("加載數據失敗");
			}

			break;
		// Vote reply. A sta of "1" updates the shown vote count. Both branches show the server's
		// message with only a cancel button, and differ only in that button's listener.
		case 38:
			ResultState result = (ResultState) hr.getResult();
			if (result != null) {
				if (result.getSta().equals("1")) {
					voteText.setText(result.getVote());
					DialogBuilder builder = new DialogBuilder(this);
					builder.setTitle("提示");
					builder.setMessage(result.getMsg());
					builder.setNegativeButton(R.string.cancel,
							new GameDetailCancelListener(this));
					builder.show();

				} else {
					DialogBuilder builder = new DialogBuilder(this);
					builder.setTitle("提示");
					builder.setMessage(result.getMsg());
					builder.setNegativeButton(R.string.cancel,
							new GameDetailCancelDialogListener(this));
					builder.show();
				}
			}
			break;
		}

	}
}
