/*
 * Pull-to-refresh hook for GameTaskFragment that reruns loadData, which re-reads the user, empties
 * the task lists and restarts the task request chain.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.RefreshListener;

final class GameTaskRefreshListener
  implements RefreshListener
{
  GameTaskRefreshListener(GameTaskFragment fragment)
  {
    super();
    this.fragment = fragment;
  }
  
  final GameTaskFragment fragment;
  
  @Override
  public final void onRefresh()
  {
    this.fragment.loadData();
  }
}
