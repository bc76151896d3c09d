/*
 * Handles the confirm button of the update prompt by opening the Version's download URL, either in
 * the Play Store app or in any app that handles ACTION_VIEW for that URL.
 */
package com.cydarex.gamespirit.module.account;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cydarex.gamespirit.common.bean.Version;

final class UpdateDialogListener implements
		DialogInterface.OnClickListener {
	final AboutFragment aFragment;
	private final Version version;

	UpdateDialogListener(AboutFragment fragment, Version version) {
		this.aFragment = fragment;
		this.version = version;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			dialog.dismiss();
			dialog.cancel();
			// getIs_gp must be non-null. With "1" the intent is pinned to the Play Store
			// component, and if starting it throws, for example because that app is absent, the
			// same URL is opened without a component.
			if (version.getIs_gp().equals("1")) {

				try {
					Uri uri = Uri.parse(version.getDownload_url());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					goToMarket.setComponent(new ComponentName(
							"com.android.vending",
							"com.google.android.finsky.activities.MainActivity"));
					aFragment.startActivity(goToMarket);
				} catch (Exception e) {
					Uri uri = Uri.parse(version.getDownload_url());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					aFragment.startActivity(intent);
				}
			} else {
				Uri uri = Uri.parse(version.getDownload_url());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				aFragment.startActivity(intent);
			}
			break;
		}
	}



}
