package com.cydarex.gamespirit.module.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.cydarex.gamespirit.GameApplication;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;

/**
 * Confirms logout from BaseLineTitleClickListener's dialog. On BUTTON_POSITIVE it closes the
 * dialog and clears the cached login user. It then resets the activity's action text and
 * broadcasts com.game.logout through the application. Finally it opens login and registration and
 * finishes the current activity. Other buttons do nothing.
 */
final class LogoutDialogListener implements DialogInterface.OnClickListener {
	final BaseLineTitleClickListener clickHolder;

	LogoutDialogListener(BaseLineTitleClickListener clickHolder) {
		this.clickHolder = clickHolder;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			dialog.dismiss();
			dialog.cancel();
			LoginStateHolder.getInstance();
			LoginUserCache.getInstance().clearLoginUser();
			TextView actionText = clickHolder.activity.actionText;
			// The label follows the cache after clearing: login text when no user remains, account
			// text if one is still returned.
			int strId = R.string.title_action_login;
			LoginStateHolder.getInstance();
			if (LoginUserCache.getInstance().getLoginUser() != null)
				strId = R.string.title_action_account;
			actionText.setText(strId);
			// Sent from the application context, so any registered receiver in the app can react
			// to the logout.
			Intent intent = new Intent("com.game.logout");
			GameApplication.getInstance().sendBroadcast(intent);
			Intent itent = new Intent(clickHolder.activity,
					LoginAndRegActivity.class);
			clickHolder.activity.startActivity(itent);
			// Finishing after startActivity leaves the login screen in place of this one.
			clickHolder.activity.finish();
		}
	}
}
