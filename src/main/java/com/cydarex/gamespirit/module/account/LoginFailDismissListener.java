/*
 * Dialog button handler for LoginFragment's failure notice: the positive button dismisses and
 * cancels the dialog, and other buttons are ignored.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class LoginFailDismissListener implements
		DialogInterface.OnClickListener {
	final LoginFragment fragment;

	LoginFailDismissListener(LoginFragment loginFragment) {
		fragment = loginFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			dialog.dismiss();
			dialog.cancel();
			break;
		}
	}

}
