/*
 * Binds GameGift items to list rows that show an icon, a name, a status text and a price badge.
 * getView takes the row's GiftViewHolder from its tag, or inflates item_gift_list and injects a
 * new holder. It then fills the views and attaches a GiftClickListener for that gift to the row
 * container.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameGift;
import com.cydarex.gamespirit.module.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import z.hol.inject.ViewInject;

/**
 * 獎品列表
 */
public final class GiftAdapter extends BaseListAdapter {

	private Picasso picasso;

	public GiftAdapter(Context context, List items) {
		super(context, items);
		picasso = Picasso.with(context);
	}

	@Override public final long getItemId(int position) {
		return 0;
	}

	@Override public final View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gift_list, null);
			holder = new GiftViewHolder(this);
			ViewInject.inject(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}

		final GameGift gift = (GameGift) items.get(position);
		// A null or empty logo URL falls back to the default drawable.
		if (!TextUtils.isEmpty(gift.getLogo())) {
			picasso.load(gift.getLogo()).into(holder.icon);
		} else {
			picasso.load(R.drawable.default_bg_head).into(holder.icon);
		}

		// Position 0 gives 1, but the index view is hidden straight after for every row.
		holder.index.setText(String.valueOf(position + 1));
		holder.index.setVisibility(View.GONE);

		holder.title.setText(gift.getName());

		holder.subtitle.setText(gift.getSta_msg());

		holder.price.setText(gift.getPrice());
		// A price equal to the literal here gets the achievement button background. Every other
		// price, null included, gets the cost background, and both branches set one, so a recycled
		// row never keeps the old badge.
		if ("免費".equals(gift.getPrice())) {
			holder.price.setBackgroundResource(R.drawable.btn_home_achievement_normal);
		} else {
			holder.price.setBackgroundResource(R.drawable.btn_gift_cost);
		}

		holder.container.setOnClickListener(new GiftClickListener(this, gift));
		return convertView;
	}
}
