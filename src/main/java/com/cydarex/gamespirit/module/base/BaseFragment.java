package com.cydarex.gamespirit.module.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base that inflates the layout named by getLayoutId, without attaching it, and calls
 * initView once the view exists. A layout id of zero or less inflates nothing, and onCreateView
 * then returns whatever view was held before, null on first creation.
 */
public abstract class BaseFragment extends Fragment {
	private View contentView;

	protected abstract int getLayoutId();

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int layoutId = getLayoutId();
		if (layoutId > 0) {
			this.contentView = inflater.inflate(layoutId, container, false);
		}
		return this.contentView;
	}

	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
	}

	protected abstract void initView();
}
