/*
 * Per-row view cache for GiftAdapter. ViewInject fills these fields from the ids in
 * item_gift_list, and the adapter keeps the holder in the row's tag, so a recycled row skips the
 * lookups.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

final class GiftViewHolder {
	@BindId(R.id.civ_img) public RoundAngleImageView icon;
	@BindId(R.id.tv_title) public TextView title;
	@BindId(R.id.tv_subtitle) public TextView subtitle;
	@BindId(R.id.btn_price) public TextView price;
	@BindId(R.id.layout_container) public LinearLayout container;
	@BindId(R.id.tv_index) public TextView index;

	final GiftAdapter adapter;
	GiftViewHolder(GiftAdapter adapter) {this.adapter = adapter;}

}
