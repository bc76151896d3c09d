/*
 * Shows Game items as item_game_list rows, reusing inflated rows through a GameViewHolder stored
 * as the view tag. Each bind loads the logo with Picasso and falls back to a default drawable when
 * the URL is empty. It then fills name, company, category, pay type and size, and attaches a
 * listener that opens that game's detail screen.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.module.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import z.hol.inject.ViewInject;

public final class GameListAdapter extends BaseListAdapter {

    private Picasso picasso;

    public GameListAdapter(Context context, List items) {

        super(context, items);

        picasso = Picasso.with(context);
    }

    @Override
    public final long getItemId(int position) {

        return 0L;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {

        View view = null;
        GameViewHolder holder = null;

        if (null == v) {
            view = this.inflater.inflate(R.layout.item_game_list, null);

            holder = new GameViewHolder(this);

            ViewInject.inject(view, holder);

            view.setTag(holder);
        } else {
            view = v;

            holder = (GameViewHolder) view.getTag();
        }

        Game game = (Game) this.items.get(position);

        // Loading the default drawable when the URL is empty or null also replaces a logo left
        // over in a recycled row.
        if (!TextUtils.isEmpty(game.getLogourl())) {
            picasso.load(game.getLogourl()).into(holder.logoImage);
        } else {
            picasso.load(R.drawable.common_default).into(holder.logoImage);
        }

        holder.nameText.setText(game.getGame_name());

        holder.companyText.setText(game.getCompany());

        holder.categoryText.setText(game.getCategory_name());

        holder.payTypeText.setText(game.getPaytype());

        holder.sizeText.setText(game.getSize());

        // A fresh listener per bind keeps the click tied to the game shown now, not the one the
        // recycled view held before.
        holder.container.setOnClickListener(new GameClickListener(this, game));

        return view;
    }
}
