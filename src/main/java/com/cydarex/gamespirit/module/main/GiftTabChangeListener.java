/*
 * Restyles a GiftListFragment's two tab buttons when its tab switcher changes tab. The selected
 * button gets the selected background and red text, and the other gets the plain style.
 */
package com.cydarex.gamespirit.module.main;

import android.support.v4.app.Fragment;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.picker.TabChangeListener;

final class GiftTabChangeListener implements TabChangeListener {


	GiftTabChangeListener(GiftListFragment fragment){
		this.fragment=fragment;
	}
	final GiftListFragment fragment;

	@Override
	public final void onTabChanged(int tabIndex, Fragment content) {
		// Index 0 selects the left button; every other index is treated as the right one, so a
		// third tab would still style as the right.
		if(0==tabIndex){
			fragment.leftTabButton.setBackgroundResource(R.drawable.btn_shape_rightborder_selected);
			fragment.rightTabButton.setBackgroundResource(R.drawable.btn_shape_rightborder);
			fragment.leftTabButton.setTextColor(fragment.getResources().getColor(R.color.btn_selected_textcolor_red));
			fragment.rightTabButton.setTextColor(fragment.getResources().getColor(R.color.btn_textcolor));
		}else{
			fragment.leftTabButton.setBackgroundResource(R.drawable.btn_shape_rightborder_middle);
			fragment.rightTabButton.setBackgroundResource(R.drawable.btn_shape_rightborder_middle_selected);
			fragment.leftTabButton.setTextColor(fragment.getResources().getColor(R.color.btn_textcolor));
			fragment.rightTabButton.setTextColor(fragment.getResources().getColor(R.color.btn_selected_textcolor_red));
		}
	}

}
