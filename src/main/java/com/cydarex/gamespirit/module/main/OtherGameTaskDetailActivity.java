/*
 * Shows one third-party game task passed in the launching intent and takes the logged-in user
 * through claiming it, then claiming its reward. The claim button's label doubles as the step
 * state. The initial label starts the task locally. The second label sends the reward request.
 * onHttpResult then sets the label from the server's status. A guest who taps the button is sent
 * to the login screen instead.
 */
package com.cydarex.gamespirit.module.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameTask;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.AppUtils;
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

public class OtherGameTaskDetailActivity extends BaseLineTitleActivity implements View.OnClickListener {
	@BindId(R.id.task_detail_logo_image)
	public RoundAngleImageView logoImage;
	@BindId(R.id.task_detail_name_text)
	public TextView nameText;
	@BindId(R.id.task_detail_user_count_text)
	public TextView userCountText;
	@BindId(R.id.task_detail_desc_text)
	public TextView descText;
	@BindId(R.id.task_detail_price_text)
	public TextView priceText;
	@BindId(R.id.task_detail_claim_button)
	public TextView claimButton;
	@BindId(R.id.task_detail_help_text)
	public WebView helpWebView;

	@BindId(R.id.task_detail_extra_title_1_text)
	public TextView statusText;
	
	/**
	 * Read from the "gameTask" intent extra in initView; when the extra is absent, no views are
	 * filled and the claim button gets no click listener.
	 */
	GameTask task;
	
	private Picasso picasso;
	
	User user; 
	/**
	 * Checked on each claim; when false, the countdown timer is not started but the async task is
	 * still run.
	 */
	public boolean timerEnabled=true; 
	@Override
	public final void onHttpResult(int requestCode, int resultCode,
			Header[] headers, HttpResponse resp) {
		// The loading dialog is dismissed for every response, before the request code is checked.
		LoadingDialog.dismiss(false);
		switch (requestCode) {
		case 47:
			if (resp != null) {
				ResultState result = (ResultState) resp.getResult();
				if (result != null) {
					// A status of "0" puts the label back to the claim step so the user can try
					// again; any other status locks the button on the rewarded label.
					if("0".equals(result.getSta())){
						claimButton.setText("領取任務");
						DialogBuilder builder = new DialogBuilder(this);
						builder.setTitle("提示");
						builder.setMessage(result.getMsg());
						builder.setPositiveButton(R.string.btnTxtConfirm, new OtherGameTaskDialogListener(this));
						builder.show();
					}else{ 
						claimButton.setText("已領取獎勵"); 
						claimButton.setEnabled(false);
						DialogBuilder builder = new DialogBuilder(this);
						builder.setTitle("提示");
						builder.setMessage(result.getMsg());
						builder.setPositiveButton(R.string.btnTxtConfirm, new OtherGameTaskRewardDialogListener(this));
						builder.show();
					}
					
				}
			}
			break;
		}
	}
	/**
	 * Splits seconds into hours, minutes and seconds, but only when the count is above 60 at each
	 * level. So 60 gives 60 seconds, 125 gives 2 min 5 s and 3725 gives 1 h 2 min 5 s. 7205 is 120
	 * minutes exactly and gives 2 h 5 s, because zero minutes are dropped.
	 */
	public static String formatDuration(int second){
		int min=0, hour=0,sec=second;
		if(second>60){
			min=second/60;
			sec=second%60;
			if(min>60){
				hour=min/60;
				min=min%60;
			}
		}
		String stringMin="";
		String stringHour="";
		String stringSec=sec+"秒";
		if(min>0){
			stringMin=min+"分"+stringSec;
		}
		if(hour>0){
			stringHour=hour+"小时"+(stringMin.length()>0?stringMin:stringSec);
		} 
		return stringHour.length()>0?stringHour:stringMin.length()>0?stringMin:stringSec;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.task_detail_claim_button:
			LoginStateHolder.getInstance();
			user = LoginUserCache.getInstance().getLoginUser();
			if(user!=null){
				// The label text decides the step, so changing the labels set in initView or
				// onHttpResult changes which branch runs.
				if("領取任務".equals(claimButton.getText())){
					claimButton.setText("領取獎勵");
					if(timerEnabled){
						// Counts down 1200000 ms, that is 20 minutes, ticking every 1000 ms.
						new OtherGameTaskCountdownTimer(this,1200000L, 1000L).start();
					}
					try {
						new OtherGameTaskAsyncTask(this).execute(new Void[]{});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					LoadingDialog.showWithMessage(this, "正在領取任務獎勵...", true,
							new OtherGameTaskRefreshListener(this));
					ApiClient client = ApiClient.getInstance(this);
					// The user and task ids must be numeric strings, or Integer.parseInt throws
					// NumberFormatException; the fourth element of the device info array is sent
					// along with an auth token.
					client.getThirdPartyTaskReward(Integer.parseInt(this.user.getId()), Integer.parseInt(task.getId()), AppUtils.getVersionAndDeviceInfo()[3], ApiClient.buildAuthToken(), getLineRequester());
				}
			}else {
				Intent intent = new Intent(this, LoginAndRegActivity.class);
				startActivity(intent); 
			}
			break;  
		}
	}

	@Override
	public void onResume() { 
		super.onResume();
	}
	
	 @Override
	protected final void initView() {
		setContentView(R.layout.activity_task_other_detail_view);
		ViewInject.inject(this, this);
		setTitleRes(R.string.other_game_task_text);
		
		picasso = Picasso.with(this);
		LoginStateHolder.getInstance();
		user = LoginUserCache.getInstance().getLoginUser();
		task = (GameTask)getIntent().getSerializableExtra("gameTask");
		
		helpWebView.getSettings().setDefaultTextEncodingName("utf-8");
		
		if (task != null) {
			if(!TextUtils.isEmpty(task.getLogo())){
				picasso.load(task.getLogo()).into(logoImage);
			}else{
				picasso.load(R.drawable.noimage).into(logoImage);
			}
			nameText.setText(task.getTask_name());
			priceText.setText(task.getPrice()+"金幣");
			descText.setText(task.getTask_desc());
			userCountText.setText("已有" + task.getUserNum() + "人領取"); 
			userCountText.setVisibility(View.GONE);
			claimButton.setText("領取任務");
			claimButton.setOnClickListener(this);
			
			if(!TextUtils.isEmpty(task.getHelp())){
			helpWebView.loadDataWithBaseURL(null, task.getHelp(),"text/html", "utf-8", null);
			}
		}  
		
	}
}
