/*
 * Shows one game task from the "gameTask" extra, refreshes it from the server, and runs a claim
 * flow. The flow depends on whether the task's package is installed and on a receive state stored
 * per user and task through SignPreferences. If the package is not installed, a click starts a
 * countdown and a dialog; opening the store writes state 1. If it is installed, a click writes
 * state 2 and sends the execute request. That result (key 17) writes 0, and confirming its dialog
 * writes 2 and closes the screen. onResume relabels the button from the install check and the
 * stored state each time the screen returns, for example after a store visit.
 */
package com.cydarex.gamespirit.module.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameTask;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.SignPreferences;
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

public class GameTaskDetailActivity extends BaseLineTitleActivity implements
		View.OnClickListener {

	@BindId(value = R.id.logo_image)
	public RoundAngleImageView logoImage;

	@BindId(value = R.id.name_text)
	public TextView nameText;

	@BindId(value = R.id.cash_number_tv)
	public TextView priceText;

	@BindId(value = R.id.desc_text)
	public TextView descText;

	@BindId(value = R.id.num_text)
	public TextView userNumText;

	@BindId(value = R.id.action_button)
	public TextView actionButton;

	@BindId(value = R.id.task_help_tv)
	public WebView helpWebView;

	@BindId(value = R.id.status_text)
	public TextView statusText;

	private Picasso picasso;
	/**
	 * When true, a click on a task whose package is missing starts a TaskCountdownTimer of 20 * 60
	 * * 1000 = 1,200,000 ms that ticks every 1000 ms.
	 */
	public boolean countdownEnabled = true;

	/**
	 * Returns false for a null or empty package name. Otherwise the result is true only if
	 * getApplicationInfo finds the package. GET_UNINSTALLED_PACKAGES also counts packages that
	 * were removed but still have data directories.
	 */
	private static boolean isPackageInstalled(Context context, String packageName) {
		boolean installed = false;
		if (packageName == null || "".equals(packageName))
			return installed;
		try {
			context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Called both with the task from the intent and with the task from the server; a null task
	 * changes nothing.
	 */
	private void bindTask(GameTask task) {
		if (task != null) {
			if (!TextUtils.isEmpty(task.getLogo())) {
				picasso.load(task.getLogo()).into(logoImage);
			} else {
				picasso.load(R.drawable.no_pic).into(logoImage);
			}
			nameText.setText(task.getTask_name());
			priceText.setText(task.getPrice() + "金幣");
			descText.setText(task.getTask_desc());
			userNumText.setText("已有" + task.getUserNum() + "人領取");
			// The claim or done label is written only when the package is missing and the button
			// is not already showing the installed label from initView. A done value of "1" picks
			// the completed label.
			if (!isPackageInstalled(this, task.getPackid()) && !"您的設備已安裝該遊戲".equals(actionButton.getText())) {
				actionButton.setText("1".equals(task.getDone()) ? "已完成該任務"
						: "領取任務");
			}
			// The listener is set again on every bind; onClick re-checks login and install state
			// on each tap.
			actionButton.setOnClickListener(this);

			// When the help HTML is empty, the web view keeps whatever it loaded before.
			if (!TextUtils.isEmpty(task.getHelp())) {
				helpWebView.loadDataWithBaseURL(null, task.getHelp(),
						"text/html", "utf-8", null);
			}
			// Status "2" runs last, so its disabled state and paused label override any label set
			// above. The colours use alpha 0x88, so they are semi-transparent.
			if ("2".equals(task.getStatus())) {
				actionButton.setBackgroundResource(0);
				actionButton.setBackgroundColor(0x88cccccc);
				actionButton.setEnabled(false);
				actionButton.setTextColor(0x88242424);
				actionButton.setText("该任务已暂停");
			}
		}
	}

	GameTask task;
	User user;

	@Override
	public final void onHttpResult(int taskKey, int statusCode, Header[] headers,
			HttpResponse response) {
		// Dismissed for every result, including key 16, whose request never showed a loading
		// dialog.
		LoadingDialog.dismiss(false);
		switch (taskKey) {
		case 16:
			if (response != null) {
				task = (GameTask) response.getResult();
				if (task != null) {
					// A sta of "0" still binds the task. It then shows a dialog that cannot be
					// cancelled; its button resets the state to 0 and opens GamesMainActivity.
					if(!TextUtils.isEmpty(task.getSta())&&task.getSta().equals("0")){
						bindTask(task);
						DialogBuilder builder = new DialogBuilder(this); 
						builder.setTitle("提示"); 
						builder.setMessage(task.getMsg()); 
						DismissTaskDialogListener listener = new DismissTaskDialogListener(); 
						builder.setNegativeButton(R.string.ui_sure, listener); 
						builder.setCancelable(false);
						builder.show();
					}else{
						bindTask(task);
					}
				}
			}
			break;
		case 17:
			if (response != null) {
				ResultState state = (ResultState) response.getResult();
				if (state != null) {
					DialogBuilder builder = new DialogBuilder(this); 
					builder.setTitle("提示"); 
					builder.setMessage(state.getMsg()); 
					// State 0 is written before the dialog, and the dialog's listener later writes
					// 2 and finishes. Key 17 is only requested from onClick after user was
					// checked, so user is set here.
					new SignPreferences().setReceiveGolds(user.getUsername(), task.getId(), 0); 
					FinishTaskDialogListener listener = new FinishTaskDialogListener(); 
					builder.setPositiveButton(R.string.ui_sure, listener); 
					builder.show();
				}
			}
			break;
		}
	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_game_task_detail_layout);
		ViewInject.inject(this, this);
		setTitleRes(R.string.task_detail);
		picasso = Picasso.with(this);
		LoginStateHolder.getInstance();
		user = LoginUserCache.getInstance().getLoginUser();
		SignPreferences pre = new SignPreferences();
		// The extra is dereferenced right away, so the caller must always supply it.
		task = (GameTask) getIntent().getSerializableExtra("gameTask");
		helpWebView.getSettings().setDefaultTextEncodingName("utf-8");
		// Installed package, logged-in user and stored state 0 together disable the button and
		// show the installed label. That label then stops both bindTask and onResume from
		// relabeling it.
		if (isPackageInstalled(this, task.getPackid()) && user != null
				&& pre.getReceiveGolds(user.getUsername(), task.getId()) == 0) {
			actionButton.setBackgroundResource(0);
			actionButton.setEnabled(false);
			actionButton.setTextColor(getResources().getColor(
					R.color.tab_text_color));
			actionButton.setText("您的設備已安裝該遊戲");
		} 
		bindTask(task);
		// 获取游戏任务详情
		ApiClient.getInstance(this).getTaskDetail(
				user != null ? user.getUsername() : "", task.getId(),
				getLineRequester());

	}

	
	public class FinishTaskDialogListener implements android.content.DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			new SignPreferences().setReceiveGolds(user.getUsername(),
					task.getId(), 2);
			GameTaskDetailActivity.this.finish();
		}
		
		
	}
	   /**
	    * Splits seconds into hours, minutes and seconds, but only when each count strictly exceeds
	    * 60. For example, 3725 gives min 62 and seconds 5, then hour 1 and min 2, so "1小时2分5秒".
	    * 3600 stops at min 60, so "60分0秒", and 60 stays "60秒".
	    */
	   public static String formatDuration(int seconds) {
	       int min = 0;
	       int hour = 0;
	       if(seconds > 60){
	           min = seconds/60;
	           seconds = seconds%60;
	           if (min > 60){
	               hour = min/60 ;
	               min = min%60;
	           }
	       }
	       
	       String result = seconds + "秒";
	       
	       if(min > 0){
	           result = min + "分" + result ;
	       }
	       
	       if(hour > 0){
	           result = hour + "小时"  + result;
	       }
	       return result;
	   }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_button:
			LoginStateHolder.getInstance();
			// The user is re-read on every tap so that a login made since initView is picked up.
			// With no user, the login screen opens instead.
			user = LoginUserCache.getInstance().getLoginUser();
			if (user != null) {
				if (!isPackageInstalled(this, task.getPackid())) {
	                if (countdownEnabled) {
	                    new TaskCountdownTimer(this, 20 * 60 * 1000, 1000).start();
	                }
					
					DialogBuilder builder = new DialogBuilder(this); 
					builder.setTitle("提示"); 
					builder.setMessage("任務領取成功！你將前往GOOGLE PLAY商店下載該應用！任務保留時間有20分鐘，下載完畢請回到本應用領取獎勵。"); 
					OpenStoreDialogListener listener = new OpenStoreDialogListener(); 
					CancelDialogListener cancelListener = new CancelDialogListener(); 
					builder.setPositiveButton(R.string.go_to_store, listener); 
					builder.setNegativeButton(R.string.ui_cancel, cancelListener); 
					builder.show();
				} else {
					LoadingDialog.showWithMessage(this, "正在執行領取任務...",
							true, new CancelCallback() {

								@Override
								public void onDismissed() {
								}
							});
					// State 2 is stored before the execute request is sent; the key 17 result then
					// writes 0.
					new SignPreferences().setReceiveGolds(user.getUsername(),
							task.getId(), 2);
					// 领取任务执行
					ApiClient.getInstance(this).getExecutingTaskDetail(
							user.getUsername(), task.getId(),
							getLineRequester());
				}

			} else {
				startActivity(new Intent(this, LoginAndRegActivity.class));
			}

			break;
		}
	}
	
	public class DismissTaskDialogListener implements android.content.DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int i) {
			dialog.dismiss();
			if(task!=null && user!=null){
				new SignPreferences().setReceiveGolds(user.getUsername(),
						task.getId(), 0); 
			}
			// Passes Tag 2 to GamesMainActivity and leaves this activity in place.
			Intent intent = new Intent(GameTaskDetailActivity.this,GamesMainActivity.class);
			intent.putExtra("Tag", 2);
			startActivity(intent);
		}
	}
	public class OpenStoreDialogListener implements android.content.DialogInterface.OnClickListener{
 
		@Override
		public void onClick(DialogInterface dialog, int i) {
			dialog.cancel();
			// State 1 records that the task was claimed and the store was opened. onResume shows
			// the reward label only for an installed package in this state.
			new SignPreferences().setReceiveGolds(user.getUsername(),
					task.getId(), 1);
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + task.getPackid())));
		}
		
	}
	public class CancelDialogListener implements android.content.DialogInterface.OnClickListener{


		@Override
		public void onClick(DialogInterface dialog, int i) {
			dialog.cancel();
			// Backing out resets the state to 0 and opens GamesMainActivity with Tag 2, the same
			// as DismissTaskDialogListener.
			new SignPreferences().setReceiveGolds(user.getUsername(),
					task.getId(), 0);
			Intent intent = new Intent(GameTaskDetailActivity.this,GamesMainActivity.class);
			intent.putExtra("Tag", 2);
			startActivity(intent); 
		}
		
	}
	@Override
	public void onResume() {
		super.onResume();
		if (!"您的設備已安裝該遊戲".equals(actionButton.getText())) {
			SignPreferences pre = new SignPreferences();
			// Installed package, a user and stored state 1 give the reward label; every other case
			// gives the claim label. This is skipped while the installed label from initView is
			// showing.
			actionButton
					.setText(isPackageInstalled(this, task.getPackid()) ? user != null && pre
							.getReceiveGolds(user.getUsername(), task.getId()) == 1 ? "領取獎勵"
							: "領取任務"
							: "領取任務");
		}
	}
}
