package com.cydarex.gamespirit.module.main.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cydarex.gamespirit.common.bean.GamePic;
import com.cydarex.gamespirit.module.main.GameDetailWebviewActivity;
import com.cydarex.gamespirit.module.search.GameDetailActivity;

/** 講圖片的連結處理  banner點擊相應或者跳轉 */
final class GamePicClickListener implements View.OnClickListener {
	final GamePicAdapter adapter;

	/**
	 * Ad links open in an external viewer. Game links open the game detail screen with the link
	 * text as "gameId"; news links open the article screen with it as "id". Any other type does
	 * nothing.
	 */
	@Override public final void onClick(View v) {
		if ("ad".equals(pic.getLink_type())) {
			Uri uri = Uri.parse(pic.getLink());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			adapter.context.startActivity(intent);
		} else if ("game".equals(pic.getLink_type())) {
			Intent intent = new Intent(adapter.context, GameDetailActivity.class);
			intent.putExtra("gameId", pic.getLink() + "");
			adapter.context.startActivity(intent);
		} else if ("news".equals(pic.getLink_type())) {
			Intent intent = new Intent(adapter.context, GameDetailWebviewActivity.class);
			intent.putExtra("id", pic.getLink() + "");
			adapter.context.startActivity(intent);
		}
	}

	private final GamePic pic;

	GamePicClickListener(GamePicAdapter adapter, GamePic pic) {this.adapter = adapter;
		this.pic = pic;
	}
}
