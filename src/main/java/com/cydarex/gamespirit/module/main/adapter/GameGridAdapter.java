/*
 * Binds a list of Game items to grid cells, each showing a logo and a name. getView takes a
 * recycled cell's GameViewHolder from its tag, or else inflates a cell and injects a new holder.
 * It then loads the logo with Picasso and sizes the logo and title to a square slot. Every bind
 * attaches a fresh GameClickListener for that cell's game.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.common.util.ScreenUtils;
import com.cydarex.gamespirit.module.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import z.hol.inject.ViewInject;

/**
 * 遊戲 GRID
 */
public final class GameGridAdapter extends BaseListAdapter {

	private Picasso picasso;

	public GameGridAdapter(Context context, List items) {
		super(context, items);
		picasso = Picasso.with(context);
	}

	@Override public final long getItemId(int position) {
		return 0;
	}

	@Override public final View getView(int position, View convertView, ViewGroup parent) {
		GameViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_game_grid, null);
			holder = new GameViewHolder(this);
			ViewInject.inject(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (GameViewHolder) convertView.getTag();
		}

		final Game game = (Game) items.get(position);

		// If the logo URL is missing, the default drawable is loaded directly. Otherwise that same
		// drawable shows while the logo loads and if the load fails.
		if (!TextUtils.isEmpty(game.getLogourl())) {
			picasso.load(game.getLogourl())
					.error(R.drawable.default_bg_head)
					.placeholder(R.drawable.default_bg_head)
					.into(holder.logo);
		} else {
			picasso.load(R.drawable.default_bg_head).into(holder.logo);
		}

		holder.title.setText(game.getGame_name());

		// Five slots after an 80-pixel allowance: on a 1080-pixel-wide screen, (1080 - 80) / 5 =
		// 200, which is used for both width and height.
		int width = (ScreenUtils.getScreenWidth() - 80) / 5;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
		holder.logo.setLayoutParams(params);
		holder.title.setWidth(width);

		holder.logo.setOnClickListener(new GameClickListener(this, game));

		return convertView;
	}
}
