/*
 * Reacts to dialog button clicks; a negative-button click dismisses and then cancels the dialog,
 * and any other button leaves it open.
 */
package com.cydarex.gamespirit.module.search;

import android.content.DialogInterface;

final class GameDetailCancelListener implements DialogInterface.OnClickListener {
	final GameDetailActivity owner;

	GameDetailCancelListener(GameDetailActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			dialog.dismiss();
			dialog.cancel();
		}
	}
}
