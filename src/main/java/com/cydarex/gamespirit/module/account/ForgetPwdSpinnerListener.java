/*
 * Copies the spinner entry at the chosen position from ForgetPwdActivity's spinnerAdapter into its
 * countryCode field. The entries must be Strings, and clearing the selection leaves countryCode
 * unchanged.
 */
package com.cydarex.gamespirit.module.account;

import android.view.View;
import android.widget.AdapterView;

final class ForgetPwdSpinnerListener implements
		AdapterView.OnItemSelectedListener {
	final ForgetPwdActivity activity;

	ForgetPwdSpinnerListener(ForgetPwdActivity forgetPwdActivity) {
		activity = forgetPwdActivity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		activity.countryCode = (String) activity.spinnerAdapter
				.getItem(position);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
