/*
 * Stores the spinner entry at the chosen position, read back from LoginFragment's adapter, in
 * selectedRegion. Entries must be Strings, and clearing the selection keeps the old region.
 */
package com.cydarex.gamespirit.module.account;

import android.view.View;
import android.widget.AdapterView;

final class LoginSpinnerListener implements
		AdapterView.OnItemSelectedListener {
	final LoginFragment fragment;

	LoginSpinnerListener(LoginFragment loginFragment) {
		fragment = loginFragment;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		fragment.selectedRegion = (String) fragment.adapter.getItem(position);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
