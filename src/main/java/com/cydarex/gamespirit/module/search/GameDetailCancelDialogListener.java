/*
 * Handles a dialog's button clicks: only the negative button does anything, dismissing and then
 * cancelling the dialog, and any other button is ignored.
 */
package com.cydarex.gamespirit.module.search;

import android.content.DialogInterface;

final class GameDetailCancelDialogListener implements DialogInterface.OnClickListener 
{
	final GameDetailActivity owner;

	GameDetailCancelDialogListener(GameDetailActivity activity) 
	{
		this.owner  = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		if (which == DialogInterface.BUTTON_NEGATIVE) 
		{
			dialog.dismiss();
			dialog.cancel();
		}
	}
}
