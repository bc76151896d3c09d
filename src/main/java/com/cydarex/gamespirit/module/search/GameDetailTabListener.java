/*
 * Recolors the detail activity's four tab buttons when the selected tab changes: the button at the
 * given index gets its selected background and the other three get their normal ones.
 */
package com.cydarex.gamespirit.module.search;

import android.support.v4.app.Fragment;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.picker.TabChangeListener;

final class GameDetailTabListener implements TabChangeListener 
{
	final GameDetailActivity owner;

	GameDetailTabListener(GameDetailActivity activity) 
	{
		this.owner = activity;
	}

	/**
	 * An index outside 0 to 3 matches no branch and leaves all four backgrounds as they were.
	 */
	@Override
	public void onTabChanged(int index, Fragment fg)
	{
		// Each branch sets all four buttons, so the tab selected before always goes back to
		// normal.
		if (index == 0) 
		{
			owner.tabRadioOne.setBackgroundResource(R.drawable.content_ic_one_selected);
			owner.tabRadioTwo.setBackgroundResource(R.drawable.content_ic_two_normal);
			owner.tabRadioThree.setBackgroundResource(R.drawable.content_ic_two_normal);
			owner.tabRadioFour.setBackgroundResource(R.drawable.content_ic_four_normal);
		} 
		else if (index == 1) 
		{
			owner.tabRadioOne.setBackgroundResource(R.drawable.content_ic_one_normal);
			owner.tabRadioTwo.setBackgroundResource(R.drawable.content_ic_two_selected);
			owner.tabRadioThree.setBackgroundResource(R.drawable.content_ic_two_normal);
			owner.tabRadioFour.setBackgroundResource(R.drawable.content_ic_four_normal);
		} 
		else if (index == 2) 
		{
			owner.tabRadioOne.setBackgroundResource(R.drawable.content_ic_one_normal);
			owner.tabRadioTwo.setBackgroundResource(R.drawable.content_ic_two_normal);
			owner.tabRadioThree.setBackgroundResource(R.drawable.content_ic_two_selected);
			owner.tabRadioFour.setBackgroundResource(R.drawable.content_ic_four_normal);
		}
		else if (index == 3) 
		{
			// Index 3 selects the fourth button; for example, after switching from tab 1, the
			// second button goes back to normal here.
			owner.tabRadioOne.setBackgroundResource(R.drawable.content_ic_one_normal);
			owner.tabRadioTwo.setBackgroundResource(R.drawable.content_ic_two_normal);
			owner.tabRadioThree.setBackgroundResource(R.drawable.content_ic_two_normal);
			owner.tabRadioFour.setBackgroundResource(R.drawable.content_ic_four_selected);
		}
	}	
}
