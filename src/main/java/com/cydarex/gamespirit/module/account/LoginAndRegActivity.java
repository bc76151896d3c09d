/*
 * Builds the combined sign-up and sign-in screen. initView sets the layout, binds the annotated
 * views and loads ads into the content layout. It then builds a RadioTabSwitcher over the radio
 * group and the fragment container, with the register fragment as tab "1" and the login fragment
 * as tab "2", and attaches a LoginTabListener. The container and switcher sit in public static
 * fields shared by every instance, so each initView call overwrites them.
 */
package com.cydarex.gamespirit.module.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.PagerIndicator;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;
import com.cydarex.gamespirit.picker.RadioTabSwitcher;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/**
 * 登入/註冊頁面
 * 
 */
public class LoginAndRegActivity extends BaseLineTitleActivity {

	public static FrameLayout fragmentContainer;
	public static RadioTabSwitcher fragmentSwitcher;
	@BindId(R.id.laccount_ll)
	protected LinearLayout contentLayout;
	private RadioGroup tabGroup;

	@BindId(R.id.rbtn_sign_in)
	RadioButton loginTab;

	@BindId(R.id.rbtn_sign_up)
	RadioButton registerTab;
	PagerIndicator indicator;

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_reg_or_login);
		ViewInject.inject(this, this);
		
		AppUtils.loadAds(activity,contentLayout);
		

		tabGroup = (RadioGroup) findViewById(R.id.rg_sign_style);
		indicator = (PagerIndicator) findViewById(R.id.account_tab_indicator);
		// The layout's pager indicator is hidden; tabs are switched through the radio group
		// instead.
		indicator.setVisibility(View.GONE);
		fragmentContainer = (FrameLayout) findViewById(R.id.account_container);
		fragmentSwitcher = new RadioTabSwitcher(this, tabGroup,
				R.id.account_container);

		
	
		fragmentSwitcher.addTab("1", new RegisterFragment(), null);
		fragmentSwitcher.addTab("2", new LoginFragment(), null);
		fragmentSwitcher.setTabListener(new LoginTabListener(this));
		fragmentSwitcher.selectLast();
		hideRightContainer(false);
	}

	/**
	 * Results are ignored here; initView sends no request of its own.
	 */
	@Override
	public final void onHttpResult(int requestCode, int statusCode,
			Header[] headers, HttpResponse response) {

	}


}
