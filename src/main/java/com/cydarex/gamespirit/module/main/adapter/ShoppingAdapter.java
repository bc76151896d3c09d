/*
 * Binds ChangerShopping goods to striped list rows that show an icon, a name and a price with a
 * fixed suffix. getView takes the row's ShoppingViewHolder from its tag, or inflates
 * item_shopping_list and injects a new holder. It then colours the container by position and fills
 * the views.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.ChangerShopping;
import com.cydarex.gamespirit.module.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import z.hol.inject.ViewInject;

/**
 * 兌換列表 ListView
 */
public final class ShoppingAdapter extends BaseListAdapter {

	private Picasso picasso;

	public ShoppingAdapter(Context context, List items) {
		super(context, items);
		picasso = Picasso.with(context);
	}

	@Override public final long getItemId(int position) {
		return 0;
	}

	@Override public final View getView(int position, View convertView, ViewGroup parent) {
		ShoppingViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_shopping_list, null);
			holder = new ShoppingViewHolder(this);
			ViewInject.inject(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (ShoppingViewHolder) convertView.getTag();
		}

		// Even positions (0, 2, 4) get the shopping_item_bg colour and odd ones are set
		// transparent. Both branches set a colour, so a recycled row never keeps its previous
		// stripe.
		if (position % 2 == 0) {
			holder.container.setBackgroundColor(mContext.getResources()
					.getColor(R.color.shopping_item_bg));
		} else {
			holder.container.setBackgroundColor(Color.TRANSPARENT);
		}

		final ChangerShopping shopping = (ChangerShopping) items.get(position);
		// A null or empty icon URL loads the default drawable instead.
		if (!TextUtils.isEmpty(shopping.getIco())) {
			picasso.load(shopping.getIco()).into(holder.icon);
		} else {
			picasso.load(R.drawable.default_bg_head).into(holder.icon);
		}
		holder.name.setText(shopping.getGoods_name());
		holder.price.setText(shopping.getPrice() + "金幣");
		return convertView;
	}
}
