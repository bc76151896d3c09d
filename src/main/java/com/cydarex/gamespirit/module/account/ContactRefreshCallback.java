/*
 * Loading-dialog callback for ContactMeActivity: when the dialog is dismissed it calls the
 * activity's onPause followed by onResume.
 */
package com.cydarex.gamespirit.module.account;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class ContactRefreshCallback implements CancelCallback {
	final ContactMeActivity activity;

	ContactRefreshCallback(ContactMeActivity contactMeActivity) {
		activity = contactMeActivity;
	}

	@Override
	public void onDismissed() {
		activity.onPause();
		activity.onResume();
	}
}
