/*
 * Shows a game's details and a picture banner that turns by itself, with one dot per picture.
 * initView fills the text views from the shared GameDetailActivity.game and calls showBanner,
 * which builds the dots, sets the pager adapter and starts a single-thread scheduler. Every 2
 * seconds BannerSwitchRunnable advances currentPage on that thread and sends a message, and
 * handleMessage applies it on the handler's thread by moving the pager and recoloring the dots.
 * onDestroy stops the scheduler and the handler's tick loop.
 */
package com.cydarex.gamespirit.module.search;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;
import com.cydarex.gamespirit.module.main.adapter.BannerAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class GameBannerFragment extends BaseLineTitleFragment implements
		Handler.Callback {
	@BindId(R.id.banner_holder)
	private LinearLayout dotContainer;
	String[] pics;

	@BindId(R.id.banner_pager)
	ViewPager bannerPager;
	/**
	 * Created in initView before showBanner, which uses it; handleMessage runs on the thread that
	 * created it.
	 */
	Handler mHandler;

	protected ImageView[] dotViews;
	protected ScheduledExecutorService scheduler;
	protected final int pageSwitchWhat = 11;
	/**
	 * Index of the page shown now; the scheduler thread writes it and sends it to the handler.
	 */
	protected int currentPage = 0;
	protected Message pageMessage;

	/**
	 * 描述
	 */
	@BindId(R.id.game_introduce)
	private TextView introView;

	/**
	 * 類型
	 */
	@BindId(R.id.game_category_type)
	private TextView categoryView;

	/**
	 * 版本
	 */
	@BindId(R.id.game_version)
	private TextView versionView;

	/**
	 * 語言
	 */
	@BindId(R.id.game_language)
	private TextView langView;

	/**
	 * 大小
	 */
	@BindId(R.id.game_size)
	private TextView sizeView;

	/**
	 * 付費類型
	 */
	@BindId(R.id.game_pay_type)
	private TextView payTypeView;

	/**
	 * 價格
	 */
	@BindId(R.id.game_price)
	private TextView priceView;
	/**
	 * 開發商
	 */
	@BindId(R.id.game_company)
	private TextView companyView;
	
	/**
	 * Any exception, such as pics being null, is caught and printed, so the screen still opens,
	 * but the banner does not turn.
	 */
	private void showBanner(String[] pics) {
		try {
			dotViews = new ImageView[pics.length];
			for (int i = 0; i < dotViews.length; i++) {
				ImageView imageView = new ImageView(getActivity());
				int dotWidth = getResources().getDimensionPixelSize(
						R.dimen.banner_dot_width);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotWidth, dotWidth);
				lp.leftMargin = 10;
				imageView.setLayoutParams(lp);
				dotViews[i] = imageView;
				// Only the first dot starts red, matching page 0, which the pager shows first.
				if (i == 0) {
					dotViews[i].setImageResource(R.drawable.red_dot);
				} else {
					dotViews[i].setImageResource(R.drawable.gray_dot);
				}
				dotContainer.addView(imageView);
			}
			
			bannerPager.setAdapter(new BannerAdapter(pics, getActivity()));
			
			// Shutting down an earlier scheduler keeps a second call from running two switch loops
			// at once.
			if (scheduler != null) {
				scheduler.shutdown();
			}
			scheduler = Executors.newSingleThreadScheduledExecutor();
			// The first switch comes after 1 second and then one every 2 seconds: with 3 pictures
			// the pager goes to page 1 at 1 s, page 2 at 3 s and page 0 at 5 s.
			scheduler.scheduleAtFixedRate(new BannerSwitchRunnable(this), 1, 2,
					TimeUnit.SECONDS);
			// Removing the task before posting keeps only one tick loop queued.
			mHandler.removeCallbacks(tickTask);
			mHandler.postDelayed(tickTask, 100l);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.gamedetail_brief_item_layout;
	}

	@Override
	protected void initView() {
		hideTitleBar(false);
		// Binding must come before the setText calls, which use the injected views.
		ViewInject.inject(getActivity(), this);
		mHandler = new Handler(this);
		pics = GameDetailActivity.game.getPics();

		introView.setText(GameDetailActivity.game.getIntro());
		categoryView.setText(GameDetailActivity.game.getCategory_name());
		versionView.setText(GameDetailActivity.game.getGameversion());
		langView.setText(GameDetailActivity.game.getLang());
		sizeView.setText(GameDetailActivity.game.getSize());
		payTypeView.setText(GameDetailActivity.game.getPaytype());
		priceView.setText(GameDetailActivity.game.getPrice());
		companyView.setText(GameDetailActivity.game.getCompany());
		
		showBanner(pics);
	}

	@Override
	public void onHttpResult(int api, int status, Header[] headers,
			HttpResponse resp) {

	}
	
	/**
	 * Set when the fragment is constructed, so showBanner and onDestroy always find it non-null.
	 */
	private Runnable tickTask = new BannerTickRunnable(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The pages stop turning with the screen, so neither loop keeps the fragment.
		if (scheduler != null) {
			scheduler.shutdown();
			mHandler.removeCallbacks(tickTask);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case pageSwitchWhat:
			// Marks the dot of the message's page red and every other dot gray.
			for (int i = 0; i < dotViews.length; i++) {
				if (i == msg.arg1) {
					dotViews[i].setImageResource(R.drawable.red_dot);
				} else {
					dotViews[i].setImageResource(R.drawable.gray_dot);
				}
			}
			// The scroll is animated; arg1 is the index BannerSwitchRunnable has already wrapped
			// into 0 to pics.length - 1.
			bannerPager.setCurrentItem(msg.arg1, true);
			break;
		}
		// Returning false lets the Handler also run its own handleMessage, which does nothing by
		// default.
		return false;
	}
}
