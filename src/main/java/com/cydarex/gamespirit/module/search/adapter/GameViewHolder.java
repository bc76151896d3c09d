/*
 * Caches the logo, text fields and clickable container of one game row. ViewInject fills them from
 * their @BindId ids once per inflated view, so recycled rows reuse them.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

final class GameViewHolder {

    GameViewHolder(GameListAdapter adapter) {

        this.adapter = adapter;
    }

    @BindId(R.id.img_thumb)
    public RoundAngleImageView logoImage;

    @BindId(R.id.tv_title)
    public TextView      nameText;

    @BindId(R.id.tv_company)
    public TextView      companyText;

    @BindId(R.id.tv_category)
    public TextView      categoryText;

    @BindId(R.id.tv_size)
    public TextView      sizeText;

    @BindId(R.id.tv_pay_type)
    public TextView      payTypeText;

    /**
     * The whole-row container receives the click listener that opens the game detail.
     */
    @BindId(R.id.item_container)
    public LinearLayout  container;

    final GameListAdapter adapter;
}
