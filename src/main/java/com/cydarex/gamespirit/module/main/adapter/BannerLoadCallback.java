/*
 * A Picasso callback that hides one banner page's progress layout once its image loads. On error
 * the layout is left showing.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.squareup.picasso.Callback;

final class BannerLoadCallback implements Callback {
	final BannerAdapter adapter;

	BannerLoadCallback(BannerAdapter adapter, LinearLayout layout) {
		this.adapter = adapter;
		this.layout = layout;
	}

	@Override public final void onError() {

	}

	@Override public final void onSuccess() {
		layout.setVisibility(View.GONE);
	}
	private final LinearLayout layout;
}
