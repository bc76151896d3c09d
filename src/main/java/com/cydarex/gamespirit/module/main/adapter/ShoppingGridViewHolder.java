/*
 * Per-cell view cache for ShoppingGridAdapter. ViewInject fills icon, name, price and container
 * from the cell layout's ids, and the adapter stores the holder as the cell's tag.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

final class ShoppingGridViewHolder {
	@BindId(R.id.civ_img) public RoundAngleImageView icon;
	@BindId(R.id.tv_subtitle) public TextView name;
	@BindId(R.id.tv_price) public TextView price;
	@BindId(R.id.layout_container) public LinearLayout container;

	final ShoppingGridAdapter adapter;
	ShoppingGridViewHolder(ShoppingGridAdapter adapter) {this.adapter = adapter;}

}
