package com.cydarex.gamespirit.module.search;

import android.view.View;

/**
 * Retry button: starts the activity's load again.
 */
final class StrategyRetryClickListener implements View.OnClickListener {
	final GameGongLueDetailWebActvity owner;

	StrategyRetryClickListener(GameGongLueDetailWebActvity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		GameGongLueDetailWebActvity.access$1800(this.owner);
	}
}
