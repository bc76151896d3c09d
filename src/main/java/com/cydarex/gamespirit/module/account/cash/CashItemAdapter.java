/*
 * Binds ReceiveCash entries to rows of item_account_xubao_layout. Each row's CashItemHolder is
 * kept in the view tag, so recycled rows skip the view lookups. A row shows the icon (loaded with
 * Picasso), the action text, a month-day date and the gold amount with a fixed suffix, on a
 * background that alternates by position. Tapping a row opens that item's detail dialog through
 * CashItemClickListener.
 */
package com.cydarex.gamespirit.module.account.cash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.ReceiveCash;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.module.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import z.hol.inject.ViewInject;

public final class CashItemAdapter extends BaseListAdapter {
	/**
	 * Field initializers run after the BaseListAdapter constructor, so this reads mContext as that
	 * constructor left it.
	 */
	private Picasso imageLoader = Picasso.with(mContext);

	public CashItemAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports the same id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CashItemHolder holder;
		// A row is inflated only when there is none to recycle. ViewInject fills the holder's
		// @BindId fields once, and the tag carries the holder to later binds.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_account_xubao_layout, null);
			holder = new CashItemHolder(this);
			ViewInject.inject(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (CashItemHolder) convertView.getTag();
		}
		ReceiveCash cash = (ReceiveCash) this.items.get(position);
		String imageUrl = cash.getAction_ico();
		// TextUtils.isEmpty is true for null or empty, so a missing URL still loads the default
		// drawable and the recycled row does not keep the previous image.
		if (!TextUtils.isEmpty(imageUrl))
			imageLoader.load(imageUrl).into(holder.icon);
		else
			imageLoader.load(R.drawable.ic_record_default).into(holder.icon);
		holder.actionText.setText(cash.getAction());
		holder.dateText.setText(AppUtils.extractMonthDay(cash.getAction_date()));
		holder.goldText.setText(cash.getGold() + "金幣");
		// alternate row colours
		if (position % 2 == 0)
			holder.container.setBackgroundColor(-1997933573);
		else
			holder.container.setBackgroundColor(-1996488705);
		// A new listener is created on each bind and captures this position's item, so a recycled
		// row opens the detail of the item it now shows.
		holder.container.setOnClickListener(new CashItemClickListener(this, cash));
		return convertView;
	}
}
