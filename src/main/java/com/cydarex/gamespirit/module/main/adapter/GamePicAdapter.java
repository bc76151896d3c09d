/*
 * Pages through a list of GamePic items, creating a plain ImageView for each page. Picasso loads
 * the picture URL, or the default drawable when the URL is empty, and a GamePicClickListener bound
 * to that picture handles taps. The ImageView is both the page and its key, and isViewFromObject
 * compares it by identity.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GamePic;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 遊戲圖片輪播
 */
public final class GamePicAdapter extends PagerAdapter {

	private List pics;
	/**
	 * Package-private so GamePicClickListener can start activities from it.
	 */
	Context context;
	private Picasso picasso;

	public GamePicAdapter(List pics, Context context) {
		this.pics = pics;
		this.context = context;
		picasso = Picasso.with(context);
	}

	@Override public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override public final int getCount() {
		return pics.size();
	}

	@Override public final Object instantiateItem(ViewGroup container, int position) {
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

		final GamePic pic = (GamePic) pics.get(position);
		if (!TextUtils.isEmpty(pic.getPic())) {
			picasso.load(pic.getPic()).into(iv);
		} else {
			picasso.load(R.drawable.default_bg_head).into(iv);
		}
		iv.setOnClickListener(new GamePicClickListener(this, pic));

		container.addView(iv, 0);
		return iv;
	}

	@Override public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
