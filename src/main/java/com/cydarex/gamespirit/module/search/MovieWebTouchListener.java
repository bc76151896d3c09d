/*
 * Gives the activity's web view focus on every touch and returns false, so the touch still goes on
 * to the view's normal handling.
 */
package com.cydarex.gamespirit.module.search;

import android.view.MotionEvent;
import android.view.View;

final class MovieWebTouchListener implements View.OnTouchListener {
	final GameMoiveDetailActivity owner;

	MovieWebTouchListener(GameMoiveDetailActivity activity) {
		this.owner = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		this.owner.webView.requestFocus();
		return false;
	}
}
