/*
 * On pull-to-refresh, resets GameListFragment's page cursor and then requests a page. The reset
 * must come first because loadNextPage reads the cursor to choose the page.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.RefreshListener;

final class GameListRefreshListener
  implements RefreshListener
{
  GameListRefreshListener(GameListFragment fragment)
  {
    super();
    this.fragment = fragment;
  }
  
  final GameListFragment fragment;
  
  @Override
  public final void onRefresh()
  {
    this.fragment.paging.reset();
    this.fragment.loadNextPage();
  }
}
