/*
 * Binds ReceiveCash entries to rows of item_account_lingqu_layout, reusing each row's
 * CashRecordHolder through the view tag. It fills the icon, action, month-day date and gold amount
 * like the other cash adapters, and alternates the background by position. Rows here get no click
 * listener, so tapping one opens nothing.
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

public final class CashRecordAdapter extends BaseListAdapter {
	/**
	 * Initialized after the superclass constructor has run, so mContext is read as BaseListAdapter
	 * set it.
	 */
	private Picasso imageLoader = Picasso.with(mContext);

	public CashRecordAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public long getItemId(int position) {
		// All rows share id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CashRecordHolder holder;
		// Fresh rows get a holder bound once by ViewInject and stored as the tag; recycled rows
		// read it back instead of searching for views again.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_account_lingqu_layout,
					null);
			holder = new CashRecordHolder(this);
			ViewInject.inject(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (CashRecordHolder) convertView.getTag();
		}
		ReceiveCash cash = (ReceiveCash) this.items.get(position);
		String url = cash.getAction_ico();
		// A null or empty URL falls back to the bundled default icon, so every bind replaces the
		// icon a recycled row was showing.
		if (!TextUtils.isEmpty(url))
			imageLoader.load(url).into(holder.icon);
		else
			imageLoader.load(R.drawable.ic_record_default).into(holder.icon);
		// alternate row colours
		if (position % 2 == 0)
			holder.container.setBackgroundColor(-1997933573);
		else
			holder.container.setBackgroundColor(-1996488705);
		holder.actionText.setText(cash.getAction());
		holder.dateText.setText(AppUtils.extractMonthDay(cash.getAction_date()));
		// The gold value is joined to a fixed suffix by string concatenation, so whatever getGold
		// returns is printed as is.
		holder.goldText.setText(cash.getGold()
				+ "金幣");
		return convertView;
	}
}
