/*
 * Click handler for a custom image ad. It keeps the ad record and a context, and on each click
 * hands the ad's link to whichever app handles a VIEW intent for that URI, usually a browser.
 */
package com.cydarex.gamespirit.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.cydarex.gamespirit.common.bean.Adwords;

/**
 * 广告点击事件监听器
 * 
 *
 */
final class AdClickListener implements OnClickListener {

	private final Adwords adwords;
	private final Context context;
	
	AdClickListener(Adwords adwords, Context context) {
		this.adwords 	= adwords;
		this.context 	= context;
	}
	
	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse(adwords.getLink());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Throws ActivityNotFoundException if no installed app can view the URI.
		context.startActivity(intent);
	}
}
