/*
 * Closes the dialog it is attached to when the positive button is clicked, by dismissing and then
 * cancelling it; other buttons get no action from this listener.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;

final class GameFaceBookCancelListener implements DialogInterface.OnClickListener {


	GameFaceBookCancelListener(GameFaceBookDetailActivity activity) {
		this.activity = activity;
	}

	final GameFaceBookDetailActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			dialog.dismiss();
			dialog.cancel();
		}
	}

}
