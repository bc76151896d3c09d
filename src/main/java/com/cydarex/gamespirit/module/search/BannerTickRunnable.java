/*
 * Keeps a repeating callback going on the fragment's handler; showBanner starts it and onDestroy
 * removes it.
 */
package com.cydarex.gamespirit.module.search;

final class BannerTickRunnable implements Runnable {
	BannerTickRunnable(GameBannerFragment fragment) {
		this.owner = fragment;
	}

	final GameBannerFragment owner;

	@Override
	public final void run() {
		// re-posts itself every second
		this.owner.mHandler.postDelayed(this, 1000L);
	}
}
