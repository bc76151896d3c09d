/*
 * Shows the logged-in user's invite code and remark, fetched from the server, and lets the action
 * button share a text that contains the code. initView sends the request for the cached login
 * user's username. onHttpResult stores the returned ResultState in a field and fills the two text
 * views. The click listener reads that same field, so a tap before a successful response does
 * nothing.
 */
package com.cydarex.gamespirit.module.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GameInvitUserActivity extends BaseLineTitleActivity {
	
	@BindId(value = R.id.invite_code_text)
	private TextView inviteCodeText;
	@BindId(value = R.id.remark_text)
	private TextView remarkText;

	@Override
	public final void onHttpResult(int taskKey, int statusCode, Header[] headers,
			HttpResponse response) {
		switch (taskKey) {
		// Key 24 carries a ResultState. It is kept in the field so that the share click can reuse
		// the invite code after the views are filled.
		case 24:
			if(response!=null){
				 resultState = (ResultState) response.getResult();
				if(resultState!=null){
					inviteCodeText.setText(resultState.getInvitecode());
					remarkText.setText(resultState.getRemark());
				}
				
			}
			break;

		default:
			break;
		}
		 

	}

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_invite_layout);
		ViewInject.inject(this,this);
		setTitleRes(R.string.who_invite);
		// The action view is then resized to a fixed 55 by 55; LinearLayout.LayoutParams takes raw
		// pixels, not dp.
		setActionButton(0,R.drawable.invite_bt_bg,R.color.white, true);
		hideExtraText(false);
		LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(55, 55);
		actionText.setLayoutParams(params);
		actionText.setOnClickListener(new InviteCodeClickListener());
		ApiClient apiClient = ApiClient.getInstance(this);
		LoginStateHolder.getInstance();
		// getLoginUser() is dereferenced directly, so this screen relies on a user already being
		// logged in.
		apiClient.getInviteCode(
				LoginUserCache.getInstance().getLoginUser().getUsername(),
				getLineRequester());
	
		
	}
	/**
	 * Written only by onHttpResult and read by InviteCodeClickListener; it stays null until a
	 * non-null result arrives.
	 */
	ResultState resultState;

	// Offers the invite text to every app that accepts plain-text shares
	void shareInviteCode(String inviteCode) {
		String inviteText = "嘿，my Friends ，我剛下載了手游精靈，這個程式可以免費賺取金幣，還有海量點卡和虛寶石頭等你來拿，如此好康福利必須要推薦分享阿，註冊時輸入邀請碼："
				+ inviteCode
				+ "就可以馬上獲得 10金幣 喔~！<<手游精靈>>鏈接："
				+ getString(R.string.app_share_url);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Lists every activity that can take a plain-text ACTION_SEND. If the list is empty, no
		// chooser is shown.
		List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, 0);
		if (!resolveInfos.isEmpty()) {
			List<Intent> targets = new ArrayList<Intent>();
			// Builds one copy of the share intent per resolved activity, pinned to that activity's
			// package, with the invite text as EXTRA_TEXT.
			for (ResolveInfo info : resolveInfos) {
				Intent target = new Intent(Intent.ACTION_SEND);
				target.setType("text/plain");
				ActivityInfo activityInfo = info.activityInfo;
				target.putExtra(Intent.EXTRA_TEXT, inviteText);
				target.setPackage(activityInfo.packageName);
				targets.add(target);
			}
			// The first target becomes the chooser's main intent and is removed from the list, so
			// it is not offered a second time through EXTRA_INITIAL_INTENTS. The invite text
			// doubles as the chooser title.
			Intent chooser = Intent.createChooser(targets.remove(0), inviteText);
			if (chooser != null) {
				chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targets.toArray(new Parcelable[0]));
				// If no activity can start the chooser, the exception is only logged and the
				// screen stays as it is.
				try {
					startActivity(chooser);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public class InviteCodeClickListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			if (resultState != null) {
				shareInviteCode(resultState.getInvitecode());
			}
		}
	
	}
	
	

}
