/*
 * Dialog listener for AboutFragment that dismisses and then cancels the dialog when the click
 * reports BUTTON_POSITIVE, and does nothing for any other button.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class PostponeDialogListener implements DialogInterface.OnClickListener {
	final AboutFragment fragment;

	PostponeDialogListener(AboutFragment fragment) {
		this.fragment = fragment;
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
