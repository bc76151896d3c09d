/*
 * Binds GameQingBao items for NewsFragment's list, which creates this adapter with the first page
 * and later calls addItems or setItems on it. getView takes the row's QingBaoHolder from its tag,
 * or inflates item_qingbao and injects a new holder. It then shows the thumbnail, title, category
 * and formatted date and sets a QingBaoListClickListener for the item.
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
public final class QingBaoListAdapter extends BaseListAdapter {

	private Picasso picasso;

	public QingBaoListAdapter(Context context, List items) {
		super(context, items);
		picasso = Picasso.with(context);
	}

	@Override public final long getItemId(int position) {
		return 0;
	}

	@Override public final View getView(int position, View convertView, ViewGroup parent) {
		QingBaoHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_qingbao, null);
			holder = new QingBaoHolder();
			ViewInject.inject(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (QingBaoHolder) convertView.getTag();
		}

		final GameQingBao qingBao = (GameQingBao) items.get(position);
		// A null or empty thumbnail URL loads the default drawable instead.
		if (!TextUtils.isEmpty(qingBao.getThumb())) {
			picasso.load(qingBao.getThumb()).into(holder.image);
		} else {
			picasso.load(R.drawable.default_bg_head).into(holder.image);
		}
		holder.title.setText(qingBao.getTitle());
		holder.category.setText(qingBao.getCategory_name());
		holder.date.setText(AppUtils.formatDate(qingBao.getPublic_date()));

		// Set again on each bind so a recycled row opens the item it now shows.
		holder.container.setOnClickListener(new QingBaoListClickListener(this, qingBao));
		return convertView;
	}
}
