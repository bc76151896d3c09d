/*
 * Click handler for a GameTaskDetailActivity dialog that closes the dialog only for the negative
 * button, calling dismiss and then cancel; any other button leaves the dialog open.
 */
package com.cydarex.gamespirit.module.main;

import android.content.DialogInterface;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  CancelDialogListener(GameTaskDetailActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  final GameTaskDetailActivity activity;
  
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
