/*
 * Advances the banner carousel by one page per run. HomeBannerFragment schedules it on its own
 * scheduler thread. It bumps the fragment's shared currentIndex and sends a switch message
 * carrying that index to the fragment's handler, which then moves the pager and the dots.
 */
package com.cydarex.gamespirit.module.main;

final class BannerAutoScrollTask
  implements Runnable
{
  BannerAutoScrollTask(HomeBannerFragment fragment)
  {
    super();
    this.fragment = fragment;
  }
  
  final HomeBannerFragment fragment;
  
  @Override
  public final void run()
  {
    synchronized (this.fragment.viewPager)
    {
      this.fragment.currentIndex += 1;
      this.fragment.message = this.fragment.mHandler.obtainMessage();
      this.fragment.message.what = this.fragment.switchWhat;
      this.fragment.message.arg1 = this.fragment.currentIndex;
      this.fragment.mHandler.sendMessage(this.fragment.message);
      // Once the index just sent equals the banner count, it drops back to -1, so the next run
      // increments it to 0 and starts over.
      if (this.fragment.currentIndex == this.fragment.banners.size()) {
        this.fragment.currentIndex = -1;
      }
    }
  }
}
