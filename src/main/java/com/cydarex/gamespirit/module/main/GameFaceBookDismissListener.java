/*
 * Handles a dialog button click: on the positive button it dismisses and then cancels the dialog,
 * and for any other button it does nothing.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;

final class GameFaceBookDismissListener  implements DialogInterface.OnClickListener{

	GameFaceBookDismissListener(GameFaceBookDetailActivity activity){
		this.activity=activity;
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
