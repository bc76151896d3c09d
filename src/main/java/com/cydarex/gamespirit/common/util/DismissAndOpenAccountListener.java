/*
 * Handles the point-card dialog's account button. It closes the dialog through both dismiss and
 * cancel (cancel also notifies any cancel listener), then starts AccountActivity from the context
 * that built the dialog.
 */
package com.cydarex.gamespirit.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cydarex.gamespirit.module.account.AccountActivity;

/**
 * 关闭点卡弹出窗并打开帐户页面
 * 
 */
final class DismissAndOpenAccountListener implements OnClickListener {

	private final Dialog dialog;
	private final Context context;
	
	DismissAndOpenAccountListener(Dialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.cancel();
		
		Intent intent = new Intent(context, AccountActivity.class);
		context.startActivity(intent);
	}
}
