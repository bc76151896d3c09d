/*
 * Requests focus for the strategy activity's web view on every touch and returns false, so the web
 * view still handles the touch as usual.
 */
package com.cydarex.gamespirit.module.search;

import android.view.MotionEvent;
import android.view.View;

final class StrategyWebTouchListener implements View.OnTouchListener {
	final GameGongLueDetailWebActvity owner;

	StrategyWebTouchListener(GameGongLueDetailWebActvity activity) {
		this.owner = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		this.owner.webView.requestFocus();
		return false;
	}
}
