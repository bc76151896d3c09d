/*
 * Holds the category label and the title grid of one GameGongLue row, bound by ViewInject from
 * their @BindId ids.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.widget.GridView;
import android.widget.TextView;

import com.cydarex.gamespirit.R;

import z.hol.inject.annotation.BindId;

final class GameGongLueHolder {

    GameGongLueHolder(GameGongLueAdapter adapter) {

        this.adapter = adapter;
    }

    @BindId(R.id.tv_gonglue_category)
    public TextView   categoryText;
    @BindId(R.id.gonglue_grid)
    public GridView   titleGrid;

    final GameGongLueAdapter adapter;
}
