/*
 * Holds one title cell's container and text, bound by ViewInject; the adapter resizes the
 * container and attaches the click listener to it.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;

import z.hol.inject.annotation.BindId;

final class GameGongLueTitleHolder {

    GameGongLueTitleHolder(GameGongLueTitleAdapter adapter) {

        this.adapter = adapter;
    }

    @BindId(R.id.item_container)
    public LinearLayout   container;
    @BindId(R.id.tv_title)
    public TextView       titleText;

    final GameGongLueTitleAdapter adapter;
}
