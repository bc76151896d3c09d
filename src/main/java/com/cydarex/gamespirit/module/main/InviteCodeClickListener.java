/*
 * Click handler that shares the invite code from GameInvitUserActivity's resultState. The code is
 * read at click time, so resultState must be set before the first click.
 */
package com.cydarex.gamespirit.module.main;

import android.view.View;

final class InviteCodeClickListener
  implements View.OnClickListener
{
  InviteCodeClickListener(GameInvitUserActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  final GameInvitUserActivity activity;
  
  @Override
  public final void onClick(View view)
  {
    this.activity.shareInviteCode(this.activity.resultState.getInvitecode());
  }
}
