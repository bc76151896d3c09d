/*
 * Click handler for a GameTaskDetailActivity dialog whose negative button dismisses and cancels
 * the dialog first, and only then calls finish on the stored activity.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;

final class FinishTaskDialogListener
  implements DialogInterface.OnClickListener
{
  FinishTaskDialogListener(GameTaskDetailActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  final GameTaskDetailActivity activity;
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The negative button also closes the activity.
    if (which == DialogInterface.BUTTON_NEGATIVE)
    {
      dialog.dismiss();
      dialog.cancel();
      this.activity.finish();
    }
  }
}
