package com.cydarex.gamespirit.module.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

/**
 * Activity base that wraps subclass content under a shared title bar and reports pause and resume
 * to analytics.
 */
public abstract class BaseLineTitleActivity extends BaseLineResultActivity {
	public View titleBar;
	private TextView titleText;
	private TextView backText;
	protected TextView actionText;
	protected LinearLayout rightContainer;
	protected TextView extraText;
	private LinearLayout contentContainer;
	private TaskMonitor taskMonitor;
	private View.OnClickListener clickListener = new BaseLineTitleClickListener(this);

	/**
	 * Content always fills the width and takes the remaining height by weight; given LinearLayout
	 * params are reused, but their size is overwritten.
	 */
	private void addToContent(View view,
			android.view.ViewGroup.LayoutParams params) {
		if (view == null) {
			throw new NullPointerException("the view is null");
		}
		LinearLayout.LayoutParams layoutParams = null;
		if ((params instanceof LinearLayout.LayoutParams)) {
			layoutParams = (LinearLayout.LayoutParams) params;
			layoutParams.width = -1;
			layoutParams.height = 0;
			layoutParams.weight = 1.0F;
		} else {
			// Any other params type is discarded and replaced with full width, zero height and
			// weight 1.
			layoutParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
		}
		this.contentContainer.addView(view, layoutParams);
	}

	public final void setActionButton(int textId, int bgResId, int textColorId,
			boolean isVisible) {
		// A textId of 0 gives empty text instead of a resource lookup.
		String str = textId == 0 ? "" : getString(textId);
		this.actionText.setText(str);
		this.actionText.setBackgroundResource(bgResId);
		this.actionText.setTextColor(getResources().getColor(textColorId));
		this.actionText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	protected final void setTitleText(CharSequence title) {
		if (this.titleText != null)
			this.titleText.setText(title);
	}

	public final void finishIfIdle() {
		// Finishes when there is no monitor or the monitor reports no active task.
		if ((this.taskMonitor == null) || (!this.taskMonitor.isActive())) {
			finish();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isSupper;
		// Back always finishes here, so the base class back interceptor is never consulted for
		// this key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			isSupper = true;
		} else {
			isSupper = super.onKeyDown(keyCode, event);
		}
		return isSupper;
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public final void setTitleRes(int textId) {
		if (this.titleText != null)
			this.titleText.setText(textId);
	}

	/**
	 * The layout is inflated without a parent, so its root layout params are dropped and
	 * addToContent applies the defaults.
	 */
	public void setContentView(int resId) {
		View view = LayoutInflater.from(this).inflate(resId, null);
		addToContent(view, null);
		this.actionText.setVisibility(View.VISIBLE);
	}

	public void setContentView(View view) {
		addToContent(view, null);
	}

	public void setContentView(View view,
			android.view.ViewGroup.LayoutParams params) {
		addToContent(view, params);
	}

	/**
	 * Called from BaseActivity.onCreate before initView; it installs the title frame and looks up
	 * its views, so setContentView works in initView.
	 */
	protected final boolean isTitleEnabled() {
		// The superclass setContentView is needed, because this class's own override would add the
		// frame inside itself.
		super.setContentView(2130903065);
		this.contentContainer = (LinearLayout) findViewById(2131099752);
		this.titleBar = findViewById(2131099746);
		this.titleText = ((TextView) findViewById(2131099748));
		this.backText = ((TextView) findViewById(2131099747));
		this.actionText = ((TextView) findViewById(2131099750));
		this.rightContainer = ((LinearLayout) findViewById(2131099749));
		this.extraText = ((TextView) findViewById(2131099751));
		this.titleText.setOnClickListener(this.clickListener);
		this.backText.setOnClickListener(this.clickListener);
		this.actionText.setOnClickListener(this.clickListener);
		this.rightContainer.setOnClickListener(this.clickListener);
		return true;
	}

	public final void hideTitleBar(boolean hide) {
		this.titleBar.setVisibility(View.GONE);
	}

	public final void hideBackText(boolean hide) {
		this.backText.setVisibility(View.GONE);
	}

	public final void hideRightContainer(boolean hide) {
		this.rightContainer.setVisibility(View.GONE);
	}

	public final void hideExtraText(boolean hide) {
		this.extraText.setVisibility(View.GONE);
	}
}
