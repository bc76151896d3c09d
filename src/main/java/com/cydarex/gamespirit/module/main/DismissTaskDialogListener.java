/*
 * Click handler for a GameTaskDetailActivity dialog that, for the positive button, dismisses and
 * then cancels the dialog without acting on the activity itself.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;

final class DismissTaskDialogListener
  implements DialogInterface.OnClickListener
{
  DismissTaskDialogListener(GameTaskDetailActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  final GameTaskDetailActivity activity;
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Any other button does nothing here.
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      dialog.dismiss();
      dialog.cancel();
    }
  }
}
