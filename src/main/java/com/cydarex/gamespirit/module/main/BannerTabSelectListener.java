/*
 * Restyles HomeBannerFragment's three radio tabs whenever the tab switcher reports a change. The
 * tab at the reported index gets red text and its selected background, and the other two get gray
 * text and their unselected backgrounds.
 */
package com.cydarex.gamespirit.module.main;

import android.support.v4.app.Fragment;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.picker.TabChangeListener;

final class BannerTabSelectListener
  implements TabChangeListener
{
  BannerTabSelectListener(HomeBannerFragment fragment)
  {
    super();
    this.fragment = fragment;
  }
  
  final HomeBannerFragment fragment;
  
  @Override
  public final void onTabChanged(int index, Fragment fragment)
  {
    // Each tab has its own drawable pair: the first uses lu_tab1 when selected and lu_tab2
    // otherwise, the second lu_tab4 and lu_tab3, and the third lu_tab5 and lu_tab6. Changing one
    // tab's look means editing all three branches. An index other than 0, 1 or 2 leaves every tab
    // as it was.
    if (index == 0)
    {
      this.fragment.firstTab.setBackgroundResource(R.drawable.lu_tab1);
      this.fragment.secondTab.setBackgroundResource(R.drawable.lu_tab3);
      this.fragment.thirdTab.setBackgroundResource(R.drawable.lu_tab6);
      
      this.fragment.firstTab.setTextColor(this.fragment.getResources().getColor(R.color.red));
      this.fragment.secondTab.setTextColor(this.fragment.getResources().getColor(R.color.gray));
      this.fragment.thirdTab.setTextColor(this.fragment.getResources().getColor(R.color.gray));
    }
    else if (index == 1)
    {
      this.fragment.firstTab.setBackgroundResource(R.drawable.lu_tab2);
      this.fragment.secondTab.setBackgroundResource(R.drawable.lu_tab4);
      this.fragment.thirdTab.setBackgroundResource(R.drawable.lu_tab6);
      
      this.fragment.firstTab.setTextColor(this.fragment.getResources().getColor(R.color.gray));
      this.fragment.secondTab.setTextColor(this.fragment.getResources().getColor(R.color.red));
      this.fragment.thirdTab.setTextColor(this.fragment.getResources().getColor(R.color.gray));
    }
    else if (index == 2)
    {
      this.fragment.firstTab.setBackgroundResource(R.drawable.lu_tab2);
      this.fragment.secondTab.setBackgroundResource(R.drawable.lu_tab3);
      this.fragment.thirdTab.setBackgroundResource(R.drawable.lu_tab5);
      
      this.fragment.firstTab.setTextColor(this.fragment.getResources().getColor(R.color.gray));
      this.fragment.secondTab.setTextColor(this.fragment.getResources().getColor(R.color.gray));
      this.fragment.thirdTab.setTextColor(this.fragment.getResources().getColor(R.color.red));
    }
  }
}
