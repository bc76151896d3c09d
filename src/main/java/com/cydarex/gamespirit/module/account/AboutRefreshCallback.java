/*
 * Loading-dialog callback for AboutFragment: on dismissal it calls the fragment's onPause and then
 * onResume, in that order.
 */
package com.cydarex.gamespirit.module.account;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class AboutRefreshCallback implements CancelCallback {
	final AboutFragment aFragment;

	AboutRefreshCallback(AboutFragment fragment) {
		aFragment = fragment;
	}

	@Override
	public void onDismissed() {
		aFragment.onPause();
		aFragment.onResume();
	}
}
