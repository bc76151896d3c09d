/*
 * When a dialog closes, calls the detail activity's onPause and then onResume directly, replaying
 * its pause-then-resume code.
 */
package com.cydarex.gamespirit.module.search;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class GameDetailReloadListener implements CancelCallback {
	final GameDetailActivity owner;

	GameDetailReloadListener(GameDetailActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onDismissed() {
		this.owner.onPause();
		this.owner.onResume();
	}

}
