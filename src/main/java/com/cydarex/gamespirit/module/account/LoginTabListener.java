/*
 * Reacts to tab changes in LoginAndRegActivity by moving its page indicator and restyling the two
 * tab views through the activity's indicator, loginTab and registerTab fields. The newly shown
 * fragment passed in is not consulted.
 */
package com.cydarex.gamespirit.module.account;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.picker.TabChangeListener;

/**
 * Switches the title, backgrounds and text colours between the register tab (0) and any other tab,
 * which counts as login.
 */
final class LoginTabListener implements TabChangeListener {

	final LoginAndRegActivity activity;

	LoginTabListener(LoginAndRegActivity loginAndRegActivity) {
		this.activity = loginAndRegActivity;
	}

	@Override
	public void onTabChanged(int newTab, android.support.v4.app.Fragment newFragment) {
		// The indicator is moved before any styling and for every tab index, so it follows newTab
		// even beyond 1.
		activity.indicator.setCurrentPage(newTab);
		// Any tab index except 0 gets the login styling.
		if (newTab == 0) {
			// With the register tab active, each background and text colour pair is the mirror
			// image of the login branch below.
			activity.setTitleRes(R.string.register_title);
			activity.loginTab
					.setBackgroundResource(R.drawable.reg_tab_login_unchecked);
			activity.registerTab
					.setBackgroundResource(R.drawable.reg_tab_register_checked);
			activity.loginTab.setTextColor(activity.getResources().getColor(
					R.color.reg_tab_text_normal));
			activity.registerTab.setTextColor(activity.getResources().getColor(
					R.color.reg_tab_text_selected));
		} else {
			// The login tab gets the checked background and selected colour; the register tab
			// falls back to normal.
			activity.setTitleRes(R.string.login_title);
			activity.loginTab
					.setBackgroundResource(R.drawable.reg_tab_login_checked);
			activity.registerTab
					.setBackgroundResource(R.drawable.reg_tab_register_unchecked);
			activity.loginTab.setTextColor(activity.getResources().getColor(
					R.color.reg_tab_text_selected));
			activity.registerTab.setTextColor(activity.getResources().getColor(
					R.color.reg_tab_text_normal));
		}
	}

}
