package com.cydarex.gamespirit.module.main;

import android.view.View;

/**
 * The title bar's share button: offers the article's link to the apps that send text.
 */
final class GameDetailClickListener  implements View.OnClickListener{
	GameDetailClickListener(GameDetailWebviewActivity activity){
		this.activity=activity;
	}
	final GameDetailWebviewActivity activity;
	@Override
	public final void onClick(View v) {
        GameDetailWebviewActivity.shareArticle(activity);
	}

}
