/*
 * Restyles the tab buttons of an AccountActivity whenever its tab selection changes. onTabChanged
 * takes the new index and sets a background drawable on each of radioTab1 to radioTab4, read
 * straight from the activity passed to the constructor.
 */
package com.cydarex.gamespirit.module.account;

import android.support.v4.app.Fragment;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.picker.TabChangeListener;

/**
 * 頁簽按鈕切換時更換背景事件監聽
 * 
 */
final class TabBackgroundListener implements TabChangeListener {

	/**
	 * Held for the listener's whole life; the activity's radioTab fields must be set before the
	 * first tab change arrives.
	 */
	final AccountActivity activity;

	TabBackgroundListener(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabChanged(int newTab, Fragment fragment) {
		// newTab is the index of the selected tab, 0 to 3; each branch turns that tab on
		// and the others off.
		if (newTab == 0) {
			// radioTab3 gets topside_state_on_shigh in every branch except index 2, where it takes
			// the off variant; radioTab1 uses a topside drawable only when it is selected.
			activity.radioTab1
					.setBackgroundResource(R.drawable.topside_state_on);
			activity.radioTab2.setBackgroundResource(R.drawable.tab2_state_off);
			activity.radioTab3
					.setBackgroundResource(R.drawable.topside_state_on_shigh);
			activity.radioTab4
					.setBackgroundResource(R.drawable.tab4_state_off);

		} else if (newTab == 1) {
			activity.radioTab1.setBackgroundResource(R.drawable.tab1_state_off);
			activity.radioTab2.setBackgroundResource(R.drawable.tab2_state_on);
			activity.radioTab3
					.setBackgroundResource(R.drawable.topside_state_on_shigh);
			activity.radioTab4
					.setBackgroundResource(R.drawable.tab4_state_off);

		} else if (newTab == 2) {
			activity.radioTab1.setBackgroundResource(R.drawable.tab1_state_off);
			activity.radioTab2.setBackgroundResource(R.drawable.tab2_state_off);
			activity.radioTab3
					.setBackgroundResource(R.drawable.topside_state_off_shigh);
			activity.radioTab4
					.setBackgroundResource(R.drawable.tab4_state_off);

		} else if (newTab == 3) {
			activity.radioTab1.setBackgroundResource(R.drawable.tab1_state_off);
			activity.radioTab2.setBackgroundResource(R.drawable.tab2_state_off);
			activity.radioTab3
					.setBackgroundResource(R.drawable.topside_state_on_shigh);
			activity.radioTab4
					.setBackgroundResource(R.drawable.tab4_state_on);

		}

	}

}
