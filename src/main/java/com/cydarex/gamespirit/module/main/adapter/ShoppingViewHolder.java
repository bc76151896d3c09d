/*
 * Per-row view cache for ShoppingAdapter. ViewInject fills icon, name, price and container from
 * item_shopping_list's ids, and the adapter stores the holder as the row's tag.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

final class ShoppingViewHolder {
	@BindId(R.id.civ_img) public RoundAngleImageView icon;
	@BindId(R.id.tv_subtitle) public TextView name;
	@BindId(R.id.tv_price) public TextView price;
	@BindId(R.id.layout_container) public LinearLayout container;

	final ShoppingAdapter adapter;
	ShoppingViewHolder(ShoppingAdapter adapter) {this.adapter = adapter;}

}
