package com.cydarex.gamespirit.module.main;

final class BannerTickRunnable
  implements Runnable
{
  BannerTickRunnable(HomeBannerFragment fragment)
  {
    super();
    this.fragment = fragment;
  }
  
  final HomeBannerFragment fragment;
  
  // Re-posts itself every second without doing other work.
  @Override
  public final void run()
  {
    // Keeps the loop alive on the main thread with a one-second period; this is its only effect.
    this.fragment.mHandler.postDelayed(this, 1000L);
  }
}
