/*
 * Per-row view cache for QingBaoAdapter. ViewInject fills the thumbnail, the text views and the
 * container from the ids in item_qingbao_list, and the adapter keeps the holder in the row's tag.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;

import z.hol.inject.annotation.BindId;

final class QingBaoViewHolder {
	@BindId(R.id.civ_img) public ImageView thumb;
	@BindId(R.id.tv_title) public TextView title;
	@BindId(R.id.tv_category) public TextView category;
	@BindId(R.id.tv_date) public TextView date;
	@BindId(R.id.layout_container) public LinearLayout container;

	final QingBaoAdapter adapter;
	QingBaoViewHolder(QingBaoAdapter adapter) {this.adapter = adapter;}

}
