/*
 * Shows the daily sign-in task and lets the logged-in user sign in once per day. The button label
 * carries the state, and initView sets it from a per-username flag and time in SignPreferences. A
 * click routes the user to login or to the phone update, reports an existing sign-in, or sends the
 * sign-in request. onHttpResult then records the sign-in and relabels the button.
 */
package com.cydarex.gamespirit.module.main;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameTask;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.SignPreferences;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;
import com.cydarex.gamespirit.module.account.UpdatePhoneActivity;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/***
 * 簽到詳情
 *
 */
public class SignDetailActivity extends BaseLineTitleActivity implements View.OnClickListener{
	@BindId(R.id.task_detail_logo_image)
	private RoundAngleImageView logoImage;
	@BindId(R.id.task_detail_name_text)
	private TextView nameText;
	@BindId(R.id.task_detail_user_count_text)
	private TextView userCountText;
	@BindId(R.id.task_detail_desc_text)
	private TextView descText;
	@BindId(R.id.task_detail_price_text)
	private TextView priceText;
	@BindId(R.id.task_detail_claim_button)
	private TextView signButton;
	
	@BindId(R.id.task_detail_extra_content_3_text)
	private TextView ruleText;
	
	/**
	 * Must be present in the "gameTask" intent extra, because initView dereferences it without a
	 * check.
	 */
	private GameTask task;
	private User user;
	
	@Override
	public final void onHttpResult(int requestCode, int resultCode,
			Header[] headers, HttpResponse resp) {
		// The loading dialog shown by onClick is dismissed for every response, before the request
		// code is checked.
		LoadingDialog.dismiss(false);
		switch (requestCode) {
		case 15:
			if (resp != null) {
				ResultState result = (ResultState) resp.getResult();
				if (result != null) {
					DialogBuilder builder = new DialogBuilder(this);
					builder.setTitle("提示");
					builder.setMessage(result.getMsg());
					// The flag and time are stored whenever a result object arrives, whatever its
					// message says, so initView shows the button as signed for the rest of that
					// day.
					SignPreferences signPref = new SignPreferences();
					// user is the one read by the click that sent the request.
					signPref.setSigned(user.getUsername(), true);
					signPref.setSignTime(user.getUsername(), System.currentTimeMillis());
					signButton.setText("已簽到");
					SignDetailDismissListener noClick=new SignDetailDismissListener(this);
					SignDetailLoginListener yesClick=new SignDetailLoginListener(this);
					builder.setPositiveButton(R.string.btnTxtLoginNow, yesClick);
					builder.setNegativeButton(R.string.btnTxtConfirm, noClick);
					
					builder.show();
				}
			}
			break;	
		}
	}

	@Override
	public final void onFailure(int requestCode, int resultCode,
			Header[] headers, HttpResponse resp, Throwable error) {
		// Besides the base class handling, the loading dialog is closed so that a failed request
		// does not leave it on screen.
		super.onFailure(requestCode, resultCode, headers, resp, error);
		LoadingDialog.dismiss(false);
	}
	
	@Override
	protected final void initView() {
		setContentView(R.layout.activity_task_sign_detail);
		ViewInject.inject(this, this);
		setTitleRes(R.string.sign_game_task_text);
		
		LoginStateHolder.getInstance();
		user = LoginUserCache.getInstance().getLoginUser();
		task = (GameTask)getIntent().getSerializableExtra("gameTask");
		// The logo comes from a drawable resource id held by the task, not from a URL.
		logoImage.setImageResource(task.getLogo_id());
		nameText.setText(task.getTask_name());
		priceText.setText(task.getPrice()+"金幣");
		descText.setText(task.getTask_desc());
		userCountText.setText("已簽到" + task.getUserNum() + "人次");
		
		// The rule text is fixed here rather than taken from the task.
		ruleText.setText("每日簽到一次即可獲得1金幣。\n請大家抓緊機會喔！因為本任務為特別階段性回饋任務，我們會視情況決定開啟或關閉此任務。");
		SignPreferences signPref = new SignPreferences();
		// Without a logged-in user the button always offers signing in; the stored signed flag is
		// checked per username and holds only on the day of the stored sign time.
		if(user != null) {
			boolean isSigned = signPref.isSigned(user.getUsername())
					&& DateUtils.isToday(signPref.getSignTime(user.getUsername()));
			signButton.setText(isSigned ? "已簽到" : "按此簽到" );
		} else {
			signButton.setText("按此簽到" );
		}
		
		signButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.task_detail_claim_button:
			LoginStateHolder.getInstance();
			// The user is re-read on every click so that a login made on another screen takes
			// effect. A guest is sent to log in; a phone number is required before signing in, and
			// without one the user is sent to update it.
			user = LoginUserCache.getInstance().getLoginUser();
			if (user == null) {
				startActivity(new Intent(this, LoginAndRegActivity.class));
			} else if(TextUtils.isEmpty(user.getPhone())) {
				Intent intent = new Intent(this, UpdatePhoneActivity.class); 
				startActivity(intent); 
			}else if("已簽到".equals(signButton.getText())) {
				DialogBuilder builder = new DialogBuilder(this);
				builder.setTitle("提示");
				builder.setMessage("您今天已經簽到");
				builder.setPositiveButton(R.string.btnTxtConfirm, new SignDetailConfirmListener(this));
				builder.show();
			} else {
				LoadingDialog.showWithMessage(this, "正在簽到...", true,
						new SignDetailRefreshListener(this));
				ApiClient client = ApiClient.getInstance(this);
				LoginStateHolder.getInstance();
				// The username is read from the cache again here rather than from user, though
				// both come from the same lookup made at the start of the click.
				client.signInTask(LoginUserCache.getInstance().getLoginUser().getUsername(), getLineRequester());
			}
			break;
		}
	}

	
}
