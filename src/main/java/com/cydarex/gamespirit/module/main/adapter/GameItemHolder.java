package com.cydarex.gamespirit.module.main.adapter;

import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

/**
 * Holds the bound views of one row; the byte parameter only selects the package-level constructor.
 */
final class GameItemHolder {
	@BindId(R.id.civ_img) public RoundAngleImageView image;
	@BindId(R.id.tv_title) public TextView title;

	final GameAdapter owner;
	private GameItemHolder(GameAdapter owner) {this.owner = owner;}

	GameItemHolder(GameAdapter owner, byte b) {this(owner);}

}
