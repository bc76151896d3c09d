/*
 * Receives the ad-configuration response from the HTTP layer and fills a given container with an
 * ad. AppUtils.loadAds creates it with the target LinearLayout and passes it to the API client.
 * onSuccess then picks one of three outcomes from the Adwords status: a Google Mobile Ads banner
 * using AppUtils.adUnitId, an image loaded by Picasso that opens the ad link through
 * AdClickListener, or hiding the container.
 */
package com.cydarex.gamespirit.common.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cydarex.gamespirit.common.bean.Adwords;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.squareup.picasso.Picasso;

import org.apache.http.Header;

/**
 * 广告获取回调函数
 * 
 *
 */
final class AdLoadCallback extends HttpLineManager {

	private final Context 		context;
	private final LinearLayout 	adLayout;
	
	AdLoadCallback(Context context, LinearLayout adLayout) {
		this.context = context;
		this.adLayout = adLayout;
	}
	
	/**
	 * A failed request leaves the container untouched, so it keeps whatever visibility and
	 * children the layout gave it.
	 */
	@Override
	public void onFailure(int requestCode, int statusCode, Header[] headers, HttpResponse response, Throwable error) {
		
	}

	@Override
	public void onSuccess(int requestCode, int statusCode, Header[] headers, HttpResponse response) {
		Adwords adWords = null;
		// A null response or result also leaves the container unchanged. The cast assumes the API
		// client parsed the body into an Adwords.
		if (response != null && response.getResult() != null) {
			adWords = (Adwords) response.getResult();
			
			if (adWords.getStatus() == 2) {// 获取谷歌广告
				AdView adView = new AdView(context);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(AppUtils.adUnitId);
				adLayout.addView(adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}
			else if (adWords.getStatus() == 1) {// 获取自定义图片广告
				ImageView adImage = new ImageView(context);
				// The image is full width with a fixed 50 dp height, converted to pixels for the
				// current screen density.
				LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(50));
				adImage.setScaleType(ScaleType.CENTER_CROP);
				adImage.setLayoutParams(layoutParams);
				Picasso.with(context).load(adWords.getThumb()).into(adImage);
				adLayout.addView(adImage);
				
				adImage.setOnClickListener(new AdClickListener(adWords, context));
			}
			else {// 不出广告
				adLayout.setVisibility(View.GONE);
			}
		}
	}
}
