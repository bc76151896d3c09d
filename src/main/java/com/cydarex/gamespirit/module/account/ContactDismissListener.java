/*
 * Dialog button handler for ContactMeActivity that dismisses and then cancels the dialog on the
 * positive button; any other button is ignored.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class ContactDismissListener implements
		DialogInterface.OnClickListener {
	final ContactMeActivity activity;

	ContactDismissListener(ContactMeActivity contactMeActivity) {
		activity = contactMeActivity;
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
