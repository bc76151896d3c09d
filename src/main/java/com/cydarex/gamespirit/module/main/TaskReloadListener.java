/*
 * Dismiss callback for a GameTaskDetailActivity loading dialog. It calls the activity's onPause
 * and then onResume directly, so the activity's resume work runs again.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class TaskReloadListener
  implements CancelCallback
{
  TaskReloadListener(GameTaskDetailActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  final GameTaskDetailActivity activity;
  
  @Override
  public final void onDismissed()
  {
    this.activity.onPause();
    this.activity.onResume();
  }
}
