/*
 * Runnable that stores an image path in ContactMeActivity and shows the matching bitmap in its
 * preview; it touches a view, so it must run on the main thread.
 */
package com.cydarex.gamespirit.module.account;

import android.graphics.Bitmap;

final class ContactImageUpdater implements Runnable {
	private final Object[] args;
	final ContactMeActivity activity;

	ContactImageUpdater(ContactMeActivity contactMeActivity, Object args[]) {
		this.activity = contactMeActivity;
		this.args = args;
	}

	@Override
	public void run() {
		// args must hold a non-null path at index 0 and a Bitmap at index 1.
		activity.imagePath = args[0].toString();
		activity.imagePreview.setImageBitmap((Bitmap) args[1]);
	}
}
