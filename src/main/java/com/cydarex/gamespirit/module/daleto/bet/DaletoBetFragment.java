/*
 * Screen for betting on the current draw. initView binds the views, sets the amount to 1 with its
 * price, attaches AmountTextWatcher, fills the number grid and requests the latest draw (request
 * 39). onHttpResult uses reply 39 to fill the draw labels and keep currentDraw. For reply 40 it
 * closes the loading dialog, resets the panel on success and shows the server's message. The grid
 * adapter receives mHandler, and handleMessage shows the bet panel for 10001 and hides it for
 * 10002. onClick checks the static selectedBetId, the amount and currentDraw before sending a bet.
 */
package com.cydarex.gamespirit.module.daleto.bet;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.DaletoNumber;
import com.cydarex.gamespirit.common.bean.Daletonew;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.daleto.adapter.DaletoNumberAdapter;

import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/**
 * 立即投注
 */
public class DaletoBetFragment extends BaseLineTitleFragment implements
		Handler.Callback, View.OnClickListener {

	@BindId(R.id.tvGameIssue)
	private TextView issueText;
	@BindId(R.id.tvEndTime)
	private TextView endTimeText;
	@BindId(R.id.tvDrawDate)
	private TextView drawDateText;
	@BindId(R.id.tvPrizePool)
	private TextView prizePoolText;
	@BindId(R.id.gvNumbers)
	private GridView numberGrid;
	@BindId(R.id.llBetPanel)
	private LinearLayout betPanel;

	@BindId(R.id.tvSubtract)
	private TextView decreaseButton;
	@BindId(R.id.etAmount)
	EditText amountEdit;
	@BindId(R.id.tvAdd1)
	private TextView increaseButton;
	@BindId(R.id.tvTotalAmount)
	TextView totalPriceText;
	@BindId(R.id.tvBet)
	private Button betButton;
	/**
	 * Null until request 39 returns with a result; the bet click reads its number and refuses to
	 * send while it is null.
	 */
	private Daletonew currentDraw; // 当前期次信息
	/**
	 * Created in initView with this fragment as its callback, and passed to the number adapter, so
	 * messages sent through it reach handleMessage.
	 */
	private Handler mHandler;
	private DaletoNumberAdapter numberAdapter;
	/**
	 * Static, so every instance shares it and it outlives the fragment. 0 means no number is
	 * chosen, and in that case the bet click stops with a toast. This class only reads it.
	 */
	public static int selectedBetId = 0;

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_bet;
	}

	/**
	 * Dispatches on request id: 39 is the latest-draw lookup sent from initView, 40 is the bet
	 * sent from onClick, and other ids are ignored.
	 */
	@Override
	public final void onHttpResult(int reqId, int statusCode, Header[] headers,
			HttpResponse response) {
		switch (reqId) {
		// 获取当前期次信息
		case 39:
			if (response != null) {
				// A null result still overwrites currentDraw, which keeps bets blocked until a
				// later reply brings a draw.
				this.currentDraw = (Daletonew) response.getResult();
				if (currentDraw != null) {
					Daletonew draw = currentDraw;
					issueText.setText("第" + draw.getNo() + "期");
					endTimeText.setText("投注截止時間:" + draw.getBet_endtime());
					drawDateText.setText("依據台灣大樂透 " + draw.getTwdaleto_date()
							+ " 開獎特別號");
					prizePoolText.setText("當前獎金池:" + draw.getPrize_pool());
				}
			}
			break;

		// 投注
		case 40:
			// Dismissed before the null checks, so the loading dialog opened by the bet click
			// closes even when the reply has no result.
			LoadingDialog.dismiss(false);
			if (response != null) {
				ResultState bet = (ResultState) response.getResult();
				if (bet != null) {
					// A sta of "1" counts as success, which hides the panel and resets the amount
					// to 1 at a price of 2. The dialog with the server's message appears whether
					// the bet succeeded or not.
					if ("1".equals(bet.getSta())) {
						betPanel.setVisibility(View.GONE);
						amountEdit.setText("1");
						totalPriceText.setText("共 2 金幣");
					}
					DialogBuilder builder = new DialogBuilder(getActivity());
					builder.setTitle("提示");
					builder.setMessage(bet.getMsg());
					builder.setPositiveButton(R.string.dialog_confirm, new CancelClickListener(
						this));
					builder.show();

				}
			}
			break;

		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// 显示投注面板
		case 10001:
			betPanel.setVisibility(View.VISIBLE);
			break;
		// 隐藏投注面板
		case 10002:
			betPanel.setVisibility(View.GONE);
			break;
		}
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 投注按钮
		case R.id.tvBet:
			// The checks run in this order: a chosen number, a non-empty amount, a positive
			// amount, then a loaded draw. The first one that fails shows a toast and returns
			// without sending anything.
			if (selectedBetId == 0) {
				Toast.makeText(getActivity(), "請選擇投注號碼",
						1000).show();
				return;
			}
			String amountStr = amountEdit.getText().toString();

			if (TextUtils.isEmpty(amountStr)) {
				Toast.makeText(getActivity(), "請輸入投注數",
						1000).show();
				return;
			}
			if (Integer.parseInt(amountStr) <= 0) {
				Toast.makeText(getActivity(), "請輸入投注數量",
						1000).show();
				return;
			}
			// Without the current draw (request 39 not back yet, or failed) there is nothing to bet
			// on.
			if (currentDraw == null) {
				Toast.makeText(getActivity(), "當前期次未獲取，請稍後再試",
						1000).show();
				return;
			}
			// The dialog opened here is closed in onHttpResult case 40.
			LoadingDialog.show(getActivity(), true);
			ApiClient apiClient = ApiClient.getInstance(getActivity());
			String drawNo = String.valueOf(currentDraw.getNo());
			LoginStateHolder.getInstance();
			// Sends the draw number, the logged-in user's name, the selected number id, the raw
			// amount text and an auth token; the reply arrives in onHttpResult as request 40.
			apiClient.placeDaletoBet(
					drawNo,
					LoginUserCache.getInstance().getLoginUser()
							.getUsername(),
					String.valueOf(DaletoBetFragment.selectedBetId),
					amountEdit.getText().toString(),
					ApiClient.buildAuthToken(), getLineRequester());
			break;
		// 减少按钮
		case R.id.tvSubtract:
			// Never goes below 0 for these inputs: empty or "1" becomes "0", "0" stays "0", and
			// anything else drops by one, so "5" becomes "4".
			String decreaseStr = amountEdit.getText().toString();

			if (!TextUtils.isEmpty(decreaseStr)) {

				if (Integer.parseInt(decreaseStr) != 1) {

					if (TextUtils.isEmpty(decreaseStr)
							|| 0 == Integer.parseInt(decreaseStr)) {
						amountEdit.setText("0");
					} else {
						amountEdit.setText(String.valueOf(Integer
								.parseInt(decreaseStr) - 1));
					}
				} else {
					amountEdit.setText("0");
				}
			} else {
				amountEdit.setText("0");
			}
			break;
		// 增加按钮
		case R.id.tvAdd1:
			// Empty text counts as zero and becomes "1"; otherwise one is added, so "4" becomes
			// "5".
			String increaseStr = amountEdit.getText().toString();
			if (TextUtils.isEmpty(increaseStr)) {
				amountEdit.setText("1");
			} else {
				amountEdit.setText(String.valueOf(Integer.parseInt(increaseStr) + 1));
			}
			break;
		}
	}

	@Override
	protected final void initView() {
		hideTitleBar(false);
		ViewInject.inject(getActivity(), this);
		betButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		increaseButton.setOnClickListener(this);

		amountEdit.setText("1");
		// The price is computed by hand here because the watcher is attached on the next line,
		// after this text is set; "1" gives 共 2 金幣.
		totalPriceText.setText("共 "+(Integer.parseInt(amountEdit.getText().toString()) * 2) +" 金幣");
		amountEdit.addTextChangedListener(new AmountTextWatcher(this));

		mHandler = new Handler(this);
		List nums = DaletoNumber.initDaletoNumbers();
		// The adapter is built once per fragment instance; a later initView call puts a fresh
		// number list into the existing adapter.
		if (numberAdapter == null && getActivity() != null) {
			numberAdapter = new DaletoNumberAdapter(getActivity(), nums,
					mHandler);
			numberGrid.setAdapter(numberAdapter);
		} else {
			if (getActivity() != null) {
				numberAdapter.setItems(nums);
			}
		}

		// Sends request 39; until its reply arrives, currentDraw stays null and bets are refused.
		ApiClient.getInstance(getActivity()).getDaletoLatest(
				getLineRequester());
	}
}
