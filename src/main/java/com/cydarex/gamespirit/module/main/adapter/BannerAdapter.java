/*
 * Pages through a fixed array of image URLs, one banner page per entry. instantiateItem inflates a
 * page holding an image and a progress layout, then starts a Picasso load with a
 * BannerLoadCallback that holds that layout, so the layout is hidden once the image arrives. The
 * inflated view itself is the page key: isViewFromObject compares it by identity and destroyItem
 * removes it.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.squareup.picasso.Picasso;

/**
 * 圖片輪播
 */
public final class BannerAdapter extends PagerAdapter {

	private String[] urls;
	private Context context;
	private Picasso picasso;

	public BannerAdapter(String[] urls, Context context) {
		this.urls = urls;
		this.context = context;
		picasso = Picasso.with(context);
	}

	@Override public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override public final int getCount() {
		return urls.length;
	}

	@Override public final Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
		ImageView iv = (ImageView) view.findViewById(R.id.iv_img);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_progressbar);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

		// A null or empty URL skips loading, so that page's progress layout stays visible.
		String url = urls[position];
		LogUtils.log(LogUtils.LOG_ENUM.INFO, "图片地址:" + url);

		if (!TextUtils.isEmpty(url)) {
			picasso.load(url).into(iv, new BannerLoadCallback(this, layout));
		}

		container.addView(view, 0);
		return view;
	}

	@Override public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
