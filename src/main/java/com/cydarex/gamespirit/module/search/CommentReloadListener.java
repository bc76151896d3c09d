/*
 * When the loading dialog shown while posting is dismissed, calls the comment fragment's onPause
 * and then onResume, re-running whatever those lifecycle methods do.
 */
package com.cydarex.gamespirit.module.search;

import com.cydarex.gamespirit.common.view.dialog.CancelCallback;

final class CommentReloadListener implements CancelCallback {
	final SearchCommentFragment owner;

	CommentReloadListener(SearchCommentFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onDismissed() {
		this.owner.onPause();
		this.owner.onResume();
	}
}
