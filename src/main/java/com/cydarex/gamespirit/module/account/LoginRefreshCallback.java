/*
 * Loading-dialog callback for LoginFragment: on dismissal it calls the fragment's onPause and then
 * onResume.
 */
package com.cydarex.gamespirit.module.account;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class LoginRefreshCallback implements CancelCallback {
	final LoginFragment fragment;

	LoginRefreshCallback(LoginFragment loginFragment) {
		fragment = loginFragment;
	}

	@Override
	public void onDismissed() {
		fragment.onPause();
		fragment.onResume();
	}

}
