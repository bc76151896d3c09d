/*
 * ViewInject fills image and title from the ids civ_img and tv_title, and owner keeps the
 * GameAdapter that built this holder.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

/**
 * Holds the bound views of one game cell.
 */
final class GameItemHolder {
	@BindId(R.id.civ_img) public RoundAngleImageView image;
	@BindId(R.id.tv_title) public TextView title;

	final GameAdapter owner;
	GameItemHolder(GameAdapter owner) {this.owner = owner;}

}
