/*
 * Lists GameMoive items as item_game_moive rows showing title, source, time and thumbnail, reusing
 * rows through a MoiveHolder stored as the view tag. Tapping a row opens that item's detail screen
 * through MoiveClickListener.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameMoive;
import com.cydarex.gamespirit.module.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import z.hol.inject.ViewInject;

public final class GameMoiveAdapter extends BaseListAdapter {

    private Picasso picasso;

    public GameMoiveAdapter(Context context, List items) {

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
        MoiveHolder holder = null;

        if (null == v) {
            view = this.inflater.inflate(R.layout.item_game_moive, null);

            holder = new MoiveHolder(this);

            ViewInject.inject(view, holder);

            view.setTag(holder);
        } else {
            view = v;

            holder = (MoiveHolder) view.getTag();
        }

        GameMoive moive = (GameMoive) this.items.get(position);

        holder.titleText.setText(moive.getTitle());

        // Joins fromsite and source with a comma, for example "A" and "B" give "A,B"; string
        // concatenation prints a null part as "null".
        holder.sourceText.setText(moive.getFromsite() + "," + moive.getSource());

        holder.timeText.setText(moive.getAddtime());

        // An empty or null thumbnail URL falls back to the default drawable, which also clears an
        // image left from a recycled row.
        if (!TextUtils.isEmpty(moive.getThumimg())) {
            picasso.load(moive.getThumimg()).into(holder.thumbImage);
        } else {
            picasso.load(R.drawable.common_default).into(holder.thumbImage);
        }

        holder.container.setOnClickListener(new MoiveClickListener(this, moive));

        return view;
    }
}
