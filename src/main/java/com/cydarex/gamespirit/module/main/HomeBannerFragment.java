/*
 * Home screen with an auto-scrolling banner pager, indicator dots and three tabbed pages. initView
 * creates mHandler, requests the poster list and sets up the tab switcher with
 * BannerTabSelectListener for tab styling. The poster reply, under code 19, builds one dot per
 * banner, fills the pager and starts a single-thread scheduler running BannerAutoScrollTask. That
 * task runs off the main handler and sends switch messages to mHandler; handleMessage then moves
 * the pager and recolors the dots. The fields currentIndex, banners and message are shared with
 * that task. onDestroy stops the scheduler and the tick loop.
 */
package com.cydarex.gamespirit.module.main;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.main.adapter.GamePicAdapter;
import com.cydarex.gamespirit.picker.RadioTabSwitcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class HomeBannerFragment extends BaseLineTitleFragment
  implements Handler.Callback
{
  @BindId(R.id.vb_gd)
  ViewPager viewPager;
  @BindId(R.id.ll_dot_group)
  private LinearLayout dotContainer;
  @BindId(R.id.tab_wrapper)
  private RadioGroup tabGroup;
  @BindId(R.id.tabSenator)
  RadioButton firstTab;
  @BindId(R.id.tabDealer)
  RadioButton secondTab;
  @BindId(R.id.tabOther)
  RadioButton thirdTab;
  /**
   * Created in initView, before the poster request goes out, because the poster reply and the
   * scroll task both use it. Its callback is this fragment's handleMessage.
   */
  Handler mHandler;
  List banners = new ArrayList();
  protected ImageView[] dots;
  /**
   * Being final and set to a constant, it can serve as the case label in handleMessage.
   */
  protected final int switchWhat = 11;
  /**
   * Starts at -1 so that the first scroll run increments it to 0.
   */
  protected int currentIndex = -1;
  private Runnable tickTask = new BannerTickRunnable(this);
  protected ScheduledExecutorService scheduler;
  /**
   * Reused by BannerAutoScrollTask, which obtains a fresh message into it on each run.
   */
  protected Message message;
  private RadioTabSwitcher tabManager;
  
  @Override
  protected final int getLayoutId()
  {
    return R.layout.fragment_home_banner;
  }
  
  @Override
  public final void onHttpResult(int requestCode, int responseCode, Header[] httpHeaders, HttpResponse response)
  {
    switch (requestCode)
    {
    case 19: 
      if (response != null)
      {
        this.banners = ((List)response.getResult());
        if ((this.banners != null) && (!this.banners.isEmpty()))
        {
          List items = this.banners;
          try
          {
            this.dots = new ImageView[items.size()];
            for (int i = 0; i < this.dots.length; i++)
            {
              ImageView dot = new ImageView(getActivity());
              // Each dot is a square of the dot_size dimension with a fixed 10-pixel left margin;
              // the first starts highlighted to match page 0.
              int dotSize = getResources().getDimensionPixelSize(R.dimen.dot_size);
              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
              params.leftMargin = 10;
              dot.setLayoutParams(params);
              this.dots[i] = dot;
              if (i == 0) {
                this.dots[i].setImageResource(R.drawable.dot_normal_warm);
              } else {
                this.dots[i].setImageResource(R.drawable.dot_normal);
              }
              this.dotContainer.addView(dot);
            }
            GamePicAdapter adapter = new GamePicAdapter(items, getActivity());
            this.viewPager.setAdapter(adapter);
            // Any earlier scheduler is shut down first, so a repeated poster reply does not leave
            // two scroll tasks running.
            if (this.scheduler != null) {
              this.scheduler.shutdown();
            }
            this.scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first step comes after 1 second and then every 2 seconds after that, each on the
            // scheduler's own thread.
            this.scheduler.scheduleAtFixedRate(new BannerAutoScrollTask(this),1L, 2L, TimeUnit.SECONDS);
            // Removing before posting keeps only one copy of the self-reposting tick queued, even
            // when this reply is handled more than once.
            this.mHandler.removeCallbacks(this.tickTask);
            this.mHandler.postDelayed(this.tickTask, 100L);
          }
          catch (Exception e)
          {
            // Any failure during setup is only printed, leaving whatever part was already built in
            // place.
            e.printStackTrace();
          }
        }
      }
      break;
    default: 
      break;
    }
  }
  
  @Override
  public boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    // Dots are matched against the shared currentIndex as it is when this runs, while the page
    // comes from arg1, the value captured when the message was sent.
    case switchWhat: 
      for (int i = 0; i < this.dots.length; i++) {
        if (i == this.currentIndex) {
          this.dots[i].setImageResource(R.drawable.dot_normal_warm);
        } else {
          this.dots[i].setImageResource(R.drawable.dot_normal);
        }
      }
      this.viewPager.setCurrentItem(message.arg1, true);
      break;
    default: 
      break;
    }
    // Returning false lets the Handler's own handleMessage run after this callback.
    return false;
  }
  
  /**
   * The auto-scroll timer and the tick loop would otherwise keep running, and keep the fragment,
   * after it is gone.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (this.scheduler != null) {
      this.scheduler.shutdown();
      // The tick is posted only together with the scheduler, so the scheduler check covers both.
      this.mHandler.removeCallbacks(this.tickTask);
    }
  }

  @Override
  protected final void initView()
  {
    setTitleRes(R.string.home_title);
    hideBackText(false);
    mHandler = new Handler(this);
    ViewInject.inject(getActivity(), this);
    ApiClient.getInstance(getActivity()).getGamePosterList(getLineRequester());

    // Tabs are added in the order that BannerTabSelectListener expects for indexes 0, 1 and 2.
    this.tabManager = new RadioTabSwitcher(getActivity(), this.tabGroup, R.id.viewpager);
    this.tabManager.addTab("1", new GameListFragment(), null);
    this.tabManager.addTab("2", new NewsFragment(), null);
    this.tabManager.addTab("3", new PagedListFragment(), null);
    // The listener is set before selectFirst, so if selecting the first tab reports a change, that
    // tab gets the selected styling.
    this.tabManager.setTabListener(new BannerTabSelectListener(this));
    this.tabManager.selectFirst();
  }
}
