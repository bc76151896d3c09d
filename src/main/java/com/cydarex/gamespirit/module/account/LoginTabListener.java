package com.cydarex.gamespirit.module.account;

import com.cydarex.gamespirit.picker.TabChangeListener;

/**
 * Switches the title, backgrounds and text colours between the login tab (0) and any other tab,
 * which counts as register.
 */
final class LoginTabListener implements TabChangeListener {

	final LoginAndRegActivity activity;

	LoginTabListener(LoginAndRegActivity loginAndRegActivity) {
		this.activity = loginAndRegActivity;
	}

	@Override
	public void onTabChanged(int newTab, android.support.v4.app.Fragment newFragment) {
		activity.indicator.setCurrentPage(newTab);
		// Any tab index except 0 gets the register styling.
		if (newTab == 0) {
			activity.setTitleRes(2131165246);
			activity.loginTab
					.setBackgroundResource(2130837662);
			activity.registerTab
					.setBackgroundResource(2130837667);
			activity.loginTab.setTextColor(activity.getResources().getColor(
					2131034122));
			activity.registerTab.setTextColor(activity.getResources().getColor(
					2131034138));
		} else {
			activity.setTitleRes(2131165245);
			activity.loginTab
					.setBackgroundResource(2130837661);
			activity.registerTab
					.setBackgroundResource(2130837668);
			activity.loginTab.setTextColor(activity.getResources().getColor(
					2131034138));
			activity.registerTab.setTextColor(activity.getResources().getColor(
					2131034122));
		}
	}

}
