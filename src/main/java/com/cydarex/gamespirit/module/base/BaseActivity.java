package com.cydarex.gamespirit.module.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base activity with a fixed setup order in onCreate: preInit, then isTitleEnabled, then initView,
 * then fetching the input method service. It tracks started and resumed flags through the
 * lifecycle. An optional BackInterceptor may consume key presses, and the soft keyboard is hidden
 * when the activity stops.
 */
public abstract class BaseActivity extends FragmentActivity {
	public BaseActivity activity;
	private InputMethodManager inputMethodManager;
	private boolean started = false;
	private boolean resumed = false;
	private BackInterceptor backInterceptor;
	private Handler mHandler = null;

	private boolean titleEnabled = true;

	public final void openActivity(Class activityClz) {
		Intent intent = new Intent(this.activity, activityClz);
		startActivity(intent);
	}

	protected void preInit() {
	}

	/**
	 * Subclasses depend on this order: BaseLineResultActivity creates its requester in preInit,
	 * and BaseLineTitleActivity sets up the title layout inside isTitleEnabled, both before
	 * initView runs.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(null);
		this.activity = this;
		preInit();
		this.titleEnabled = isTitleEnabled();
		initView();
		// Fetched after initView, so initView cannot use it; onStop needs it set.
		this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * For any key code, an interceptor that returns true consumes the event; otherwise the default
	 * handling decides.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return (this.backInterceptor != null)
				&& (this.backInterceptor.interceptBack()) ? true : super
				.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		this.resumed = false;
	}

	protected void onResume() {
		super.onResume();
		this.resumed = true;
	}

	protected void onStart() {
		super.onStart();
		this.started = true;
	}

	protected void onStop() {
		super.onStop();
		this.started = false;
		// Uses the focused view's window token to hide the keyboard; with no focused view nothing
		// is hidden.
		View view = getCurrentFocus();
		if (view != null)
			this.inputMethodManager.hideSoftInputFromWindow(
					view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	protected abstract void initView();

	protected boolean isTitleEnabled() {
		return true;
	}
}
