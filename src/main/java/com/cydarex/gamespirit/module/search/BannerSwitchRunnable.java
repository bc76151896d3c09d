package com.cydarex.gamespirit.module.search;

/**
 * Runs on the scheduler thread; it moves the page index forward, back to 0 after the last page,
 * and sends the page change to the main handler.
 */
final class BannerSwitchRunnable implements Runnable {

	@Override
	public final void run() {
		// Locked on bannerPager so the index update and the send happen together.
		synchronized (this.owner.bannerPager) {
			this.owner.currentPage += 1;
			// With 3 pictures, messages carry 1, 2, then 0 again.
			if (this.owner.currentPage == this.owner.pics.length)
				this.owner.currentPage = 0;
			this.owner.pageMessage = this.owner.mHandler.obtainMessage();
			this.owner.pageMessage.what = this.owner.pageSwitchWhat;
			this.owner.pageMessage.arg1 = this.owner.currentPage;
			this.owner.mHandler.sendMessage(this.owner.pageMessage);
		}
	}

	BannerSwitchRunnable(GameBannerFragment fragment) {
		this.owner = fragment;
	}
	
	final GameBannerFragment owner;
}
