/*
 * On the positive button, closes the dialog and then finishes ContactMeActivity, leaving the
 * screen; other buttons are ignored.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class ContactExitListener implements
		DialogInterface.OnClickListener {
	final ContactMeActivity activity;

	ContactExitListener(ContactMeActivity contact) {
		this.activity = contact;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			dialog.dismiss();
			dialog.cancel();
			activity.finish();
			break;
		}
	}

}
