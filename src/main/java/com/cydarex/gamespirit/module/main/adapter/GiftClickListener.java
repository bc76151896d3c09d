/*
 * Opens GiftDetailActivity for the gift bound to one row, passing the GameGift object as the
 * "GIFT" extra and starting the activity from the adapter's context. A new listener is created on
 * each bind.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.common.bean.GameGift;
import com.cydarex.gamespirit.module.main.GiftDetailActivity;

final class GiftClickListener implements View.OnClickListener {
	final GiftAdapter adapter;

	GiftClickListener(GiftAdapter adapter, GameGift gift) {this.adapter = adapter;
		this.gift = gift;
	}

	@Override public final void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, GiftDetailActivity.class);
		intent.putExtra("GIFT", gift);
		adapter.mContext.startActivity(intent);
	}
	private final GameGift gift;
}
