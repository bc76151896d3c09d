package com.cydarex.gamespirit.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Fragment counterpart of BaseLineTitleActivity. onCreateView inflates base_title_ui as the root,
 * binds the title views to a TitleFragmentClickListener and shows the action text. It then appends
 * the layout from getLayoutId below the title at full width, taking the remaining height. Pause
 * and resume are reported to MobclickAgent with the host activity.
 */
public abstract class BaseLineTitleFragment extends BaseLineFragment {
	public View titleBar;
	private TextView titleText;
	private TextView backText;
	protected TextView actionText;
	protected LinearLayout rightContainer;
	protected TextView extraText;
	private ProgressTracker progressTracker;
	private LinearLayout rootView;
	/**
	 * Made at construction; it reads actionText only on click, after onCreateView has bound it.
	 */
	private View.OnClickListener clickListener = new TitleFragmentClickListener(this);

	protected final void setTitleRes(int titleRes) {
		if (this.titleText != null)
			this.titleText.setText(titleRes);
	}

	public final void handleBack() {
		if (this.progressTracker != null) {
			if (this.progressTracker.isTracking())
				;
		}

	}

	/**
	 * Overrides BaseFragment.onCreateView without calling it. BaseFragment.onViewCreated still
	 * runs initView after this returns, so the title views are bound by then.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with the container for its layout params but not attached, since the fragment
		// manager attaches the returned view.
		this.rootView = ((LinearLayout) inflater.inflate(
				R.layout.base_title_ui, container, false));
		this.titleBar = this.rootView.findViewById(R.id.title_panel);
		this.titleText = ((TextView) this.rootView.findViewById(R.id.title_view));
		this.backText = ((TextView) this.rootView.findViewById(R.id.left_back_view));
		this.actionText = ((TextView) this.rootView.findViewById(R.id.right_2_txt));
		this.rightContainer = ((LinearLayout) this.rootView
				.findViewById(R.id.right_ll));
		this.extraText = ((TextView) this.rootView.findViewById(R.id.right_title));
		this.titleText.setOnClickListener(this.clickListener);
		this.backText.setOnClickListener(this.clickListener);
		this.actionText.setOnClickListener(this.clickListener);
		this.rightContainer.setOnClickListener(this.clickListener);
		this.actionText.setVisibility(View.VISIBLE);
		int layoutId = getLayoutId();
		// A layout id of zero or less leaves only the title bar.
		if (layoutId > 0) {
			// Inflated without a parent, so the layout's own root params are ignored and replaced
			// by the weighted params below.
			View view = inflater.inflate(layoutId, null);
			if (view == null)
				throw new NullPointerException("the view is null");
			// Zero height with weight 1 fills what the title bar leaves: a 1200px root with a
			// 120px bar gives the content 1080px.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F);
			this.rootView.addView(view, params);
		}
		return this.rootView;
	}

	public void onDestroy() {
		super.onDestroy();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
	}

	public final void hideTitleBar(boolean isHide) {
		this.titleBar.setVisibility(View.GONE);
	}

	public final void hideBackText(boolean isHide) {
		this.backText.setVisibility(View.GONE);
	}

	public final void hideExtraText(boolean isHide) {
		this.extraText.setVisibility(View.GONE);
	}
}
