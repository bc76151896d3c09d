package com.cydarex.gamespirit.module.main.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cydarex.gamespirit.common.bean.GameTask;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;
import com.cydarex.gamespirit.module.account.UpdatePhoneActivity;
import com.cydarex.gamespirit.module.daleto.DaletoMainActivity;
import com.cydarex.gamespirit.module.main.GameFaceBookDetailActivity;
import com.cydarex.gamespirit.module.main.GameInvitUserActivity;
import com.cydarex.gamespirit.module.main.GameTaskDetailActivity;
import com.cydarex.gamespirit.module.main.OtherGameTaskDetailActivity;
import com.cydarex.gamespirit.module.main.SignDetailActivity;
import com.cydarex.gamespirit.module.main.SlotMachineActivity;

/**
 * Routes a tap on a task row to that task's screen, checking the cases in a fixed order. A user
 * with no cached login is sent to LoginAndRegActivity and nothing else runs, which lets every
 * later branch call getLoginUser() without a null check. Ids "-1000", "-1001" and any unlisted id
 * also require a phone number, and UpdatePhoneActivity opens when it is empty. Ids "-1003",
 * "-1004" and "-1005" open their screens directly. Tasks in the final branch pick one of two
 * detail screens by their done value.
 */
final class TaskClickListener implements View.OnClickListener{
	
	/**
	 * Only the adapter's context is used, to build and start each intent.
	 */
	final TaskAdapter owner;
	private final GameTask task;

	TaskClickListener(TaskAdapter owner, GameTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void onClick(View view) {
	    //判断用户是否是游客
	    LoginStateHolder.getInstance();
	    // This check must stay first, because the branches below dereference getLoginUser()
	    // directly.
	    if(LoginUserCache.getInstance().getLoginUser() == null) {
	        Intent intent = new Intent(owner.mContext, LoginAndRegActivity.class);
	        owner.mContext.startActivity(intent);
	        return;
	    }
		// Comparing with the literal first means a null id reaches the final else branch without
		// throwing.
		if ("-1000".equals(task.getId())) {
			LoginStateHolder.getInstance();
			if (TextUtils.isEmpty(LoginUserCache.getInstance().getLoginUser().getPhone())) {
				Intent intent = new Intent(owner.mContext,
						UpdatePhoneActivity.class);
				owner.mContext.startActivity(intent);
			} else {
				Intent intent = new Intent(owner.mContext,
						GameFaceBookDetailActivity.class);
				// This screen receives the task's url as its own extra as well as the whole task
				// under "gameTask".
				intent.putExtra("url", task.getUrl());
				intent.putExtra("gameTask", task);
				owner.mContext.startActivity(intent);
			}
		} else if ("-1001".equals(task.getId())) {

			LoginStateHolder.getInstance();
			if (TextUtils.isEmpty(LoginUserCache.getInstance().getLoginUser().getPhone())) {
				Intent intent = new Intent(owner.mContext,
						UpdatePhoneActivity.class);
				owner.mContext.startActivity(intent);
			} else {
				Intent intent = new Intent(owner.mContext,
						GameInvitUserActivity.class);
				intent.putExtra("gameTask", task);
				owner.mContext.startActivity(intent);
			}

		} else if ("-1003".equals(task.getId())) {
			Intent intent = new Intent(owner.mContext,
					SignDetailActivity.class);
			intent.putExtra("gameTask", task);
			owner.mContext.startActivity(intent);
		}else if ("-1004".equals(task.getId())) {
			// Ids "-1004" and "-1005" pass no extras, so their screens receive nothing about the
			// task.
			Intent intent = new Intent(owner.mContext,
					DaletoMainActivity.class);
			owner.mContext.startActivity(intent);
		}else if ("-1005".equals(task.getId())) {
			Intent intent = new Intent(owner.mContext,
					SlotMachineActivity.class);
			owner.mContext.startActivity(intent);
		}
		else {
			// A missing or empty phone takes priority over the done check, so such a user never
			// reaches either detail screen from here.
			LoginStateHolder.getInstance();
			if (TextUtils.isEmpty(LoginUserCache.getInstance().getLoginUser().getPhone())) {
				Intent intent = new Intent(owner.mContext,
						UpdatePhoneActivity.class);
				owner.mContext.startActivity(intent);
			} else {

				// "-10000" is the same done value that makes TaskAdapter hide the user count for
				// this task.
				if ("-10000".equals(task.getDone())) {
					Intent intent = new Intent(owner.mContext,
							OtherGameTaskDetailActivity.class);
					intent.putExtra("gameTask", task);
					owner.mContext.startActivity(intent);
				} else {
					Intent intent = new Intent(owner.mContext,
							GameTaskDetailActivity.class);
					intent.putExtra("gameTask", task);
					owner.mContext.startActivity(intent);
				}

			}
		}
	}
	
}
