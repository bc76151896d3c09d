/*
 * Positive-button handler for AboutFragment's up-to-date notice: it dismisses and then cancels the
 * dialog and ignores any other button.
 */
package com.cydarex.gamespirit.module.account;

import android.content.DialogInterface;

final class DismissDialogListener implements
		DialogInterface.OnClickListener {
	final AboutFragment aFragment;

	DismissDialogListener(AboutFragment aboutFragment) {
		this.aFragment = aboutFragment;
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
