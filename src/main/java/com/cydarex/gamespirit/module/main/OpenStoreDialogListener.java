/*
 * Positive-button handler for a GameTaskDetailActivity dialog. It closes the dialog, stores the
 * value 1 through SignPreferences.setReceiveGolds for the current user's name and task id, then
 * opens the task's download link.
 */
package com.cydarex.gamespirit.module.main;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cydarex.gamespirit.common.util.SignPreferences;

final class OpenStoreDialogListener
  implements DialogInterface.OnClickListener
{
  OpenStoreDialogListener(GameTaskDetailActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  final GameTaskDetailActivity activity;
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      dialog.dismiss();
      dialog.cancel();
      // Written before the link is opened, so the value is stored even when opening the link
      // fails.
      new SignPreferences().setReceiveGolds(this.activity.user.getUsername(), this.activity.task.getId(), 1);
      try
      {
        Uri uri = Uri.parse(this.activity.task.getDownload());
        Intent view = new Intent("android.intent.action.VIEW", uri);

        // The intent explicitly targets the store app named by this component. If starting it
        // throws, for example because that app is absent, the catch opens the same link as a plain
        // VIEW intent.
        view.setComponent(new ComponentName("com.android.vending","com.google.android.finsky.activities.MainActivity"));

        this.activity.startActivity(view);
      } catch (Exception e) {
        // Falls back to any app that can open the link.
        Uri uri = Uri.parse(this.activity.task.getDownload());
        Intent view = new Intent("android.intent.action.VIEW", uri);
        this.activity.startActivity(view);
      }

    }
  }
}
