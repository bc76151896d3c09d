/*
 * Shows one exchangeable item, taken from the serializable "SHOP" extra, and lets a logged-in user
 * trade gold coins for it. initView draws the item from that extra at once, then asks the server
 * for the exchange count and a fresh item detail. Those replies, and the reply to the exchange
 * request sent from onClick, all arrive in onHttpResult and are sorted by request code. A detail
 * reply replaces the shopping field and redraws the item through showGoodsDetail, so a later
 * exchange uses the server copy.
 */
package com.cydarex.gamespirit.module.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.ChangerShopping;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;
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

public class ChangerGiftDetailActivity extends BaseLineTitleActivity implements
		View.OnClickListener {

	@BindId(R.id.layout_adwords)
	protected LinearLayout adLayout;
	@BindId(R.id.text_balance)
	private TextView balanceText;
	@BindId(R.id.text_golds)
	private TextView goldsText;
	@BindId(R.id.text_point_type)
	private TextView typeText;
	@BindId(R.id.image_goods)
	private RoundAngleImageView goodsImage;
	@BindId(R.id.text_goods_name)
	private TextView goodsNameText;
	@BindId(R.id.text_point)
	private TextView priceText;
	@BindId(R.id.text_remark)
	private WebView remarkWebView;
	@BindId(R.id.text_help_title)
	private TextView helpTitleView;
	@BindId(R.id.text_help)
	private WebView helpWebView;
	@BindId(R.id.button_exchange)
	private TextView exchangeButton;
	/**
	 * Value of the "type" extra; only the exact string "point" selects the point title, and any
	 * other value shows the physical-reward label.
	 */
	private String type;
	/**
	 * Starts as the intent copy and is replaced when the detail reply (request code 7) carries a
	 * result.
	 */
	private ChangerShopping shopping;
	private Picasso picasso;

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_changer_gift_detail);
		ViewInject.inject(this, this);
		setTitleRes(R.string.gift_detail_title);
		AppUtils.loadAds(this, adLayout);
		picasso = Picasso.with(this);
		type = getIntent().getStringExtra("type");
		shopping = (ChangerShopping) getIntent().getSerializableExtra("SHOP");
		helpWebView.getSettings().setDefaultTextEncodingName("utf-8");
		remarkWebView.getSettings().setDefaultTextEncodingName("utf-8");
		typeText.setText(type.equals("point") ? getString(R.string.point_title)
				: "實體獎勵");
		// The returned holder is discarded; the user is read from LoginUserCache on the next line.
		LoginStateHolder.getInstance();
		User user = LoginUserCache.getInstance().getLoginUser();
		// With nobody logged in, the gold field shows a not-logged-in label instead of a balance.
		goldsText.setText(user != null ? user.getGolds() : "未登入");
		showGoodsDetail();
		// These two replies come back through onHttpResult and are told apart by requestCode: 34 for
		// the count, 7 for the detail.
		ApiClient.getInstance(this).getExchangeCount(getLineRequester());
		ApiClient.getInstance(this).getExchangeItemDetail(String.valueOf(shopping.getId()), getLineRequester());
	}

	/**
	 * Redraws every item view from the current shopping field, so it runs again unchanged after
	 * the detail reply. An empty icon falls back to the launcher icon, and the help and remark
	 * HTML blocks are shown only when their text is non-empty; the help title is shown or hidden
	 * together with the help block.
	 */
	private void showGoodsDetail(){
		if (!TextUtils.isEmpty(shopping.getIco())) {
			picasso.load(shopping.getIco()).into(goodsImage);
		} else {
			picasso.load(R.drawable.ic_launcher).into(goodsImage);
		}
		goodsNameText.setText(shopping.getGoods_name());
		priceText.setText(shopping.getPrice() + "金幣");
		if(!TextUtils.isEmpty(shopping.getHelp())){
			helpWebView.setVisibility(View.VISIBLE);
			helpTitleView.setVisibility(View.VISIBLE);
			// The HTML is rendered with a null base URL and utf-8, matching the default encoding
			// set in initView.
			helpWebView.loadDataWithBaseURL(null, shopping.getHelp(), "text/html", "utf-8", null);
		}else {
			helpTitleView.setVisibility(View.GONE);
			helpWebView.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(shopping.getRemark())){
			remarkWebView.setVisibility(View.VISIBLE);
			remarkWebView.loadDataWithBaseURL(null, shopping.getRemark(), "text/html", "utf-8", null);
		}else {
			remarkWebView.setVisibility(View.GONE);
		}
		exchangeButton.setOnClickListener(this);
	}
	@Override
	public final void onHttpResult(int requestCode, int statusCode, Header[] headers,
			HttpResponse result) {
		// Runs for every request code, including the count and detail replies, which never showed
		// a loading dialog.
		LoadingDialog.dismiss(false);
		ResultState resultState = null;
		switch (requestCode) {
		case 34: // exchange count
			if (result != null) {
				balanceText.setText(result.getResult().toString());
			}
			break;
		case 7: // goods detail
			// The reply object is cast straight to ChangerShopping, so the detail request must
			// return that type.
			if (result != null && result.getResult() != null) {
				shopping = (ChangerShopping) result.getResult();
				if (shopping != null) {
					showGoodsDetail();
				}
			}
			break;
		case 13: // exchange result
			if (result != null) {
				resultState = (ResultState) result.getResult();
				// A status of "0" shows the server message in a dialog whose sure button goes to
				// GiftDetailAccountListener; any other status is treated as a successful exchange.
				if ("0".equals(resultState.getSta())) {
					DialogBuilder builder = new DialogBuilder(this);
					builder.setTitle("提示");
					builder.setMessage(resultState.getMsg());
					GiftDetailCancelListener cancelListener = new GiftDetailCancelListener(this);
					builder.setPositiveButton(R.string.sure_title, new GiftDetailAccountListener(this));
					builder.setNegativeButton(R.string.cancel_lab, cancelListener);
					builder.show();
				} else {
					// The success dialog's body is the "goodsinfo" field read from the reply's
					// goods JSON, under a title made of the item name and a success label.
					String goods = JsonUtils.getString(resultState.getGoods(), "goodsinfo");
					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					AppUtils.showDialog(shopping.getGoods_name() + "兌換成功", goods, this, inflater, 0);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_exchange:
			LoginStateHolder.getInstance();
			User user = LoginUserCache.getInstance().getLoginUser();
			if (user == null) {
				startActivity(new Intent(this, LoginAndRegActivity.class));
			} else {
				// The dialog is cancellable, with GiftDetailReloadCallback as its callback, and is
				// closed by the dismiss at the top of onHttpResult.
				LoadingDialog.showWithMessage(this, "正在兌換商品...", true, new GiftDetailReloadCallback(this));
				LoginStateHolder.getInstance();
				// Sends the item id and the username; the reply is handled under request code 13.
				ApiClient.getInstance(this).exchangeShopItem(shopping.getId(), LoginUserCache.getInstance().getLoginUser().getUsername(), getLineRequester());
			}
			break;
		default:
			break;
		}
	}

}
