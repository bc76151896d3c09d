/*
 * Handles a two-button dialog in ContactMeActivity through the activity's imageChooserHelper. The
 * positive button starts photo capture, the negative button starts image picking, and any other
 * button does nothing.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class ContactChoiceListener implements
		DialogInterface.OnClickListener {
	final ContactMeActivity activity;

	ContactChoiceListener(ContactMeActivity contactMeActivity) {
		this.activity = contactMeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			activity.imageChooserHelper.capturePhoto();
			
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			activity.imageChooserHelper.pickImage();
			break;
		}
	}

}
