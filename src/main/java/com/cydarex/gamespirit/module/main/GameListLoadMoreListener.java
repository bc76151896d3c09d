/*
 * Forwards the list's load-more event to GameListFragment.loadNextPage, which requests the
 * cursor's next page only when the cursor reports one.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.LoadMoreListener;

final class GameListLoadMoreListener
  implements LoadMoreListener
{
  GameListLoadMoreListener(GameListFragment fragment)
  {
    super();
    this.fragment = fragment;
  }
  
  final GameListFragment fragment;
  
  @Override
  public final void onLoadMore()
  {
    this.fragment.loadNextPage();
  }
}
