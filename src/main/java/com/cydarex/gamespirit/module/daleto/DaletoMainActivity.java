/*
 * Sets up a titled screen whose radio-button tab bar swaps four fragments into one content frame.
 * The layout, title and tabs are all wired in initView, and HTTP results that reach this activity
 * are ignored.
 */
package com.cydarex.gamespirit.module.daleto;

import android.widget.RadioGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;
import com.cydarex.gamespirit.module.daleto.bet.DaletoBetFragment;
import com.cydarex.gamespirit.module.daleto.bet.DaletoBetListFragment;
import com.cydarex.gamespirit.module.daleto.bet.DaletoHelpFragment;
import com.cydarex.gamespirit.module.daleto.bet.DaletoHistoryFragment;
import com.cydarex.gamespirit.picker.RadioTabSwitcher;

import org.apache.http.Header;

public class DaletoMainActivity extends BaseLineTitleActivity {

	private RadioGroup			tabGroup;
	private RadioTabSwitcher	tabSwitcher;
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_daleto);
		setTitleText("大樂透特別號碼猜猜猜");
		tabGroup = (RadioGroup) findViewById(R.id.group_tabgroup);
		// The switcher pairs the radio group with the frame it fills, and each tab is keyed by its
		// fragment's simple class name, so those names must stay distinct.
		tabSwitcher = new RadioTabSwitcher(this, tabGroup, R.id.framelayout_content);
		tabSwitcher.addTab(DaletoBetFragment.class.getSimpleName(), new DaletoBetFragment(), null);
		tabSwitcher.addTab(DaletoHistoryFragment.class.getSimpleName(), new DaletoHistoryFragment(), null);
		tabSwitcher.addTab(DaletoBetListFragment.class.getSimpleName(), new DaletoBetListFragment(), null);
		tabSwitcher.addTab(DaletoHelpFragment.class.getSimpleName(), new DaletoHelpFragment(), null);
		// The first tab is selected only after all four are added. The listener is attached after
		// that, so it is not yet set when that first selection is made.
		tabSwitcher.selectFirst();
		tabSwitcher.setTabListener(new DaletoTabListener(this));
	}
	
	/**
	 * Left empty, so any response routed to this activity is dropped.
	 */
	@Override
	public void onHttpResult(int reqId, int statusCode, Header[] headers, HttpResponse response) {

	} 
	
}
