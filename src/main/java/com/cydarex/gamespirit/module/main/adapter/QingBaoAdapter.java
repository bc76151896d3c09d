/*
 * Binds GameQingBao items to list rows showing a thumbnail, title, category and formatted publish
 * date. getView takes the row's QingBaoViewHolder from its tag, or inflates item_qingbao_list and
 * injects a new holder. It then fills the views and sets a QingBaoClickListener for that item on
 * the row container.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameQingBao;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.module.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import z.hol.inject.ViewInject;

/**
 * 遊戲情報列表 ListView
 */
public final class QingBaoAdapter extends BaseListAdapter {

	private Picasso picasso;

	public QingBaoAdapter(Context context, List items) {
		super(context, items);
		picasso = Picasso.with(context);
	}

	@Override public final long getItemId(int position) {
		return 0;
	}

	@Override public final View getView(int position, View convertView, ViewGroup parent) {
		QingBaoViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_qingbao_list, null);
			holder = new QingBaoViewHolder(this);
			ViewInject.inject(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (QingBaoViewHolder) convertView.getTag();
		}

		final GameQingBao qingBao = (GameQingBao) items.get(position);
		// A null or empty thumbnail URL loads the default drawable instead, so the image view gets
		// a new request on every bind.
		if (!TextUtils.isEmpty(qingBao.getThumb())) {
			picasso.load(qingBao.getThumb()).into(holder.thumb);
		} else {
			picasso.load(R.drawable.default_bg_head).into(holder.thumb);
		}
		holder.title.setText(qingBao.getTitle());
		holder.category.setText(qingBao.getCategory_name());
		holder.date.setText(AppUtils.formatDate(qingBao.getPublic_date()));

		// Replaced on every bind, which ties the row to the item it now shows.
		holder.container.setOnClickListener(new QingBaoClickListener(this, qingBao));
		return convertView;
	}
}
