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
    // The value -1 is DialogInterface.BUTTON_POSITIVE; any other button does nothing here.
    if (which == -1)
    {
      dialog.dismiss();
      dialog.cancel();
    }
  }
}
