/*
 * Handles a tap on a category's "more" button by starting SearchMoreGameActivity from the owning
 * adapter's context, with the manager's type and label in the "TYPE" and "TYPE_LABLE" extras.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.common.bean.GameTypeManager;
import com.cydarex.gamespirit.module.search.SearchMoreGameActivity;

final class GameTypeClickListener implements View.OnClickListener{
	
	final GameTypeAdapter owner;
	private final GameTypeManager typeManager;

	GameTypeClickListener(GameTypeAdapter owner, GameTypeManager typeManager) {
		this.owner = owner;
		this.typeManager = typeManager;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.mContext,
				SearchMoreGameActivity.class);
		intent.putExtra("TYPE", typeManager.getType());
		// The receiving screen must read this exact key spelling.
		intent.putExtra("TYPE_LABLE", typeManager.getLabel());
		owner.mContext.startActivity(intent);
	}
	
}
