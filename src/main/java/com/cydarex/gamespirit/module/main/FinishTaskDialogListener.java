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
    // The value -2 is DialogInterface.BUTTON_NEGATIVE; that button also closes the activity.
    if (which == -2)
    {
      dialog.dismiss();
      dialog.cancel();
      this.activity.finish();
    }
  }
}
