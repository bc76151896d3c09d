/*
 * A click calls the activity's static shareStrategy with the activity given at construction; the
 * clicked view is not passed on.
 */
package com.cydarex.gamespirit.module.search;

import android.view.View;

/**
 * Action button: shares the strategy link.
 */
final class StrategyShareClickListener implements View.OnClickListener {
	final GameGongLueDetailWebActvity owner;

	StrategyShareClickListener(GameGongLueDetailWebActvity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		GameGongLueDetailWebActvity.shareStrategy(this.owner);
	}
}
