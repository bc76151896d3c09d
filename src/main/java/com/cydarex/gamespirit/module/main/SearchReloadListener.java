/*
 * Dismiss callback that GameSearchFragment passes to its loading dialog. When the dialog closes,
 * it calls the fragment's onPause and then onResume directly, in that order.
 */
package com.cydarex.gamespirit.module.main;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class SearchReloadListener
  implements CancelCallback
{
  SearchReloadListener(GameSearchFragment fragment)
  {
    super();
    this.fragment = fragment;
  }
  
  final GameSearchFragment fragment;
  
  @Override
  public final void onDismissed()
  {
    this.fragment.onPause();
    this.fragment.onResume();
  }
}
