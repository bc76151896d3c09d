package com.cydarex.gamespirit.module.main;

import android.view.View;

/**
 * Back button in the layout; behaves exactly like the system back key.
 */
final class GameDetailClickListener  implements View.OnClickListener{
	GameDetailClickListener(GameDetailWebviewActivity activity){
		this.activity=activity;
	}
	final GameDetailWebviewActivity activity;
	@Override
	public final void onClick(View v) {
        activity.onBackPressed();
	}

}
