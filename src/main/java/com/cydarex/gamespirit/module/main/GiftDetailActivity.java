/*
 * Shows a gift passed under "GIFT" and lets a logged-in user exchange it. initView sends a detail
 * request and binds the intent's gift at once. The detail result (key 11) replaces the field and
 * rebinds only when it is non-null. The exchange button sends the gift id and username. Its result
 * (key 12) either shows the server message with login and confirm buttons or, for any sta other
 * than "0", shows the returned serial in a success dialog.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameGift;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;
import com.cydarex.gamespirit.common.view.dialog.CancelCallback;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;
import com.squareup.picasso.Picasso;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GiftDetailActivity extends BaseLineTitleActivity implements
		View.OnClickListener {

	@BindId(value = R.id.logo_image)
	private RoundAngleImageView logoImage;

	@BindId(value = R.id.name_text)
	private TextView nameText;

	@BindId(value = R.id.receive_money_tv)
	private TextView priceText;

	@BindId(value = R.id.remained_text)
	private TextView stateMsgText;

	@BindId(value = R.id.exchange_button)
	private TextView exchangeButton;

	@BindId(value = R.id.validity_time_text)
	private TextView timeText;

	@BindId(value = R.id.description_text)
	private TextView descriptionText;

	@BindId(value = R.id.gift_detail_tv)
	private WebView helpWebView;
	protected @BindId(value = R.id.adLayout)
	LinearLayout adLayout;

	private Picasso picasso;

	private GameGift gift;

	/**
	 * Requires gift to be non-null. The exchange listener is attached again on every bind.
	 */
	private void bindGift() {
		if (!TextUtils.isEmpty(gift.getLogo())) {
			picasso.load(gift.getLogo()).into(logoImage);
		} else {
			picasso.load(R.drawable.no_pic).into(logoImage);
		}
		nameText.setText(gift.getName());
		priceText.setText(gift.getPrice());
		stateMsgText.setText(gift.getSta_msg());
		exchangeButton.setOnClickListener(this);
		
		timeText.setText(gift.getTime());
		descriptionText.setText(gift.getDescription());
		 // When the help HTML is empty, the web view keeps its earlier content.
		 if (!TextUtils.isEmpty(gift.getHelp())) {
			 helpWebView.loadDataWithBaseURL(null, gift.getHelp(), "text/html",
							"utf-8", null);
	}
	}

	

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_game_gift_detail_layout);
		ViewInject.inject(this, this);
		picasso = Picasso.with(this);
		setTitleRes(R.string.gift_detail);
		helpWebView.getSettings().setDefaultTextEncodingName("utf-8");
		// The extra is dereferenced on the next line, so callers must always pass it.
		gift = (GameGift) getIntent().getSerializableExtra("GIFT");
		// The detail result comes back through onHttpResult, so the intent's copy of the gift is
		// what the user sees until then.
		ApiClient.getInstance(this).getVirtualGiftDetail(gift.getId(), "",
				getLineRequester());
		bindGift();
		AppUtils.loadAds(activity, adLayout);
	}

	@Override
	public final void onHttpResult(int taskKey, int statusCode, Header[] headers,
			HttpResponse response) {
		// Dismisses the loading dialog from the exchange click for any result. For key 11 no such
		// dialog was shown.
		LoadingDialog.dismiss(false);
		
		switch (taskKey) {
		case 11:
			if (response != null) {
				// The field is overwritten only with a non-null result, so a null result keeps the
				// gift shown for a later exchange click.
				if (response.getResult() != null) {
					gift = (GameGift) response.getResult();
					bindGift();
				}
			}
			break;
		case 12:
			if (response != null) {
				ResultState state = (ResultState) response.getResult();
				if (state != null) {
					// A sta of "0" offers login, which opens LoginAndRegActivity, or confirm,
					// which finishes this screen.
					if("0".equals(state.getSta())){
						DialogBuilder builder = new DialogBuilder(this); 
						builder.setTitle("提示"); 
						builder.setMessage(state.getMsg()); 
						GiftDetailDismissListener listener = new GiftDetailDismissListener(); 
						GiftDetailLoginListener loginListener = new GiftDetailLoginListener(); 
						builder.setPositiveButton(R.string.sign_login, loginListener);
						builder.setNegativeButton(R.string.ui_sure, listener); 
						builder.show();
					}else{
						AppUtils.showDialog("領取成功", state.getSn(), this,
								(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), 0);
					}
					 
				}
			}

			break;
		}
		
	}

	
	public class GiftDetailDismissListener implements android.content.DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int i) {
			dialog.dismiss();
			GiftDetailActivity.this.finish();
		}
		
	}
	
	/**
	 * Empty callback: cancelling the loading dialog only closes it and does not stop the request.
	 */
	public class GiftDetailRefreshListener implements CancelCallback{

		@Override
		public void onDismissed() {
			
		}
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exchange_button:
			LoginStateHolder.getInstance();
			if (LoginUserCache.getInstance().getLoginUser() == null) {
				startActivity(new Intent(this, LoginAndRegActivity.class));
		
			} else {
				// The loading dialog stays up until onHttpResult dismisses it.
				LoadingDialog.showWithMessage(this, "正在領取禮包...",
						true, new GiftDetailRefreshListener());
				ApiClient apiClient = ApiClient.getInstance(GiftDetailActivity.this);
				String id = gift.getId();
				LoginStateHolder.getInstance();
				// The user checked above is read again for the username;
				// LoginStateHolder.getInstance() is called before each read, as elsewhere.
				apiClient.getExchangeGiftDetail(
						id,
						LoginUserCache.getInstance().getLoginUser().getUsername(),
						getLineRequester());
				}
			break;
		}
		
	}

	public class GiftDetailLoginListener implements android.content.DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog,
				int i) {
			dialog.dismiss();
			startActivity(new Intent(GiftDetailActivity.this, LoginAndRegActivity.class));	
		}
		
	}

}
