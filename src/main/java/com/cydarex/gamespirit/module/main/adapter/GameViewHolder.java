/*
 * Per-cell view cache for GameGridAdapter. ViewInject fills logo and title, and the adapter stores
 * the holder as the cell's tag so a reused cell skips the lookups.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

final class GameViewHolder {
	@BindId(R.id.civ_img) public RoundAngleImageView logo;
	@BindId(R.id.tv_title) public TextView title;

	final GameGridAdapter adapter;
	GameViewHolder(GameGridAdapter adapter) {this.adapter = adapter;}

}
