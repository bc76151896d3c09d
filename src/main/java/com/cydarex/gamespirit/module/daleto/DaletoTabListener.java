/*
 * Tab-change callback that keeps a reference to the activity that made it but does nothing when
 * the tab changes.
 */
package com.cydarex.gamespirit.module.daleto;

import android.support.v4.app.Fragment;

import com.cydarex.gamespirit.picker.TabChangeListener;

final class DaletoTabListener implements TabChangeListener {

	final DaletoMainActivity	activity;
	
	DaletoTabListener(DaletoMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTabChanged(int index, Fragment fragment) {
	}
	
}
