/*
 * Shows the user agreement page: initView sets the web layout, binds views, sets the agreement
 * title, loads ads into the bound content layout and hides the right title container; HTTP results
 * are ignored.
 */
package com.cydarex.gamespirit.module.account;

import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class PrivicyActivity extends BaseLineTitleActivity {

	@BindId(R.id.laccount_ll)
	protected LinearLayout contentLayout;

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_web);
		// Binding comes after setContentView so the views it looks up exist before contentLayout
		// is handed to the ad loader.
		ViewInject.inject(this, this);
		setTitleRes(R.string.txt_user_agreement);
		AppUtils.loadAds(activity, contentLayout);
		hideRightContainer(false);
	}

	@Override
	public final void onHttpResult(int requestCode, int statusCode,
			Header[] headers, HttpResponse response) {

	}
}
