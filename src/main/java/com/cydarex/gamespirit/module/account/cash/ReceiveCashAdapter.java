/*
 * Binds ReceiveCash entries to rows of item_account_changer_layout, caching each row's
 * ReceiveCashHolder in the view tag. Each bind loads the icon or a default, sets action, month-day
 * date and gold with a suffix, and alternates the background by position. It then attaches a
 * ReceiveCashClickListener that shows the item's detail dialog.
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

public final class ReceiveCashAdapter extends BaseListAdapter {

	/**
	 * Runs after the BaseListAdapter constructor, so it sees the mContext set there.
	 */
	private Picasso imageLoader = Picasso.with(mContext);

	public ReceiveCashAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public long getItemId(int position) {
		// Each row returns id 0 whatever its position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiveCashHolder holder;
		// Inflates and binds a holder only for new rows; the tag lets recycled rows reuse it.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_account_changer_layout,
					null);
			holder = new ReceiveCashHolder(this);
			ViewInject.inject(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (ReceiveCashHolder) convertView.getTag();
		}

		ReceiveCash cash = (ReceiveCash) this.items.get(position);
		String imgUrl = cash.getAction_ico();
		// An empty or null icon URL shows the default drawable, so a recycled row never keeps an
		// earlier item's image.
		if (!TextUtils.isEmpty(imgUrl))
			imageLoader.load(imgUrl).into(holder.icon);
		else
			imageLoader.load(R.drawable.ic_record_default).into(holder.icon);
		holder.actionText.setText(cash.getAction());
		holder.dateText.setText(AppUtils.extractMonthDay(cash.getAction_date()));
		holder.goldText.setText(cash.getGold()
				+ "金幣");
		// alternate row colours
		if (position % 2 == 0)
			holder.container.setBackgroundColor(-1997933573);
		else
			holder.container.setBackgroundColor(-1996488705);
		// The listener is rebuilt per bind with this item, keeping the click target in step with
		// recycled rows.
		holder.container.setOnClickListener(new ReceiveCashClickListener(this, cash));
		return convertView;
	}
}
