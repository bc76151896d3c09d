/*
 * List view with a pull-down header that triggers a refresh and an optional footer that loads more
 * items at the bottom. onScroll records which rows are visible. onTouchEvent moves the header
 * through integer states as the finger drags, and onScrollStateChanged starts a load when the list
 * rests on its last row. Header states are 3 hidden, 1 pulling, 0 pulled far enough to release,
 * and 2 refreshing. Footer states are 3 idle with auto-load, 2 tap to load, and 1 loading. Callers
 * end a refresh with finishRefresh and a load with resetFooter, since header state 2 and footer
 * state 1 hold off further pulls and loads until then.
 */
package com.cydarex.gamespirit.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnerio.syjlapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyListView extends ListView
  implements AbsListView.OnScrollListener
{
  /**
   * Becomes true only when setRefreshListener gets a non-null listener; while it is false,
   * onTouchEvent does no header handling.
   */
  boolean refreshEnabled = false;

  boolean loadMoreEnabled = false;
  int footerState;
  int headerState;
  private int firstVisibleItem;
  private int lastVisibleItem;
  private int lastItemCount;
  private LinearLayout headerView;
  private ImageView arrowImage;
  private ProgressBar headerProgress;
  private TextView headerText;
  private TextView timeText;
  public View footerView;
  private ProgressBar footerProgress;
  private TextView footerText;
  private RefreshListener refreshListener;
  private LoadMoreListener loadMoreListener;
  private LayoutInflater mInflater;
  private RotateAnimation rotateUpAnimation;
  private RotateAnimation rotateDownAnimation;
  private int touchStartY;
  private boolean isTouching;
  /**
   * Set when a drag crosses from pulling into release, so the arrow turns back only if it had been
   * turned up; cleared on every lift.
   */
  private boolean pendingRotate;
  private boolean scrollToTopOnRefresh = false;

  private boolean autoLoadMore = true;
  /**
   * Measured once in init. The header is hidden by a top padding of minus this value, and drag
   * distance is compared against it.
   */
  private int headerHeight;

  public MyListView(Context context) {
    super(context);
    init(context);
  }

  public MyListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public MyListView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init(context);
  }

  private void updateFooter()
  {
    // footerText and footerProgress exist only after enableLoadMore, hence the guard.
    if (this.loadMoreEnabled) {
      switch (this.footerState) {
      case 1:
        if (!this.footerText.getText().equals(Integer.valueOf(R.string.p2r_loading_more))) {
          this.footerText.setText(R.string.p2r_loading_more);
          this.footerText.setVisibility(View.VISIBLE);
          this.footerProgress.setVisibility(View.VISIBLE);
        }
        break;
      case 2:
        this.footerText.setText(R.string.p2r_footer_click_load_more);
        this.footerText.setVisibility(View.VISIBLE);
        this.footerProgress.setVisibility(View.GONE);
        this.footerView.setVisibility(View.VISIBLE);
        break;
      case 3:
        this.footerText.setText(R.string.p2r_footer_load_more);
        this.footerText.setVisibility(View.VISIBLE);
        this.footerProgress.setVisibility(View.GONE);
        this.footerView.setVisibility(View.VISIBLE);
      }
    }
  }

  private void updateHeader()
  {
    switch (this.headerState) {
    case 0:
      this.arrowImage.setVisibility(View.VISIBLE);
      this.headerProgress.setVisibility(View.GONE);
      this.headerText.setVisibility(View.VISIBLE);
      this.timeText.setVisibility(View.VISIBLE);

      this.arrowImage.clearAnimation();
      this.arrowImage.startAnimation(this.rotateUpAnimation);
      this.headerText.setText(R.string.p2r_release_to_refresh);
      break;
    case 1:
      this.headerProgress.setVisibility(View.GONE);
      this.headerText.setVisibility(View.VISIBLE);
      this.timeText.setVisibility(View.VISIBLE);
      this.arrowImage.clearAnimation();
      this.arrowImage.setVisibility(View.VISIBLE);
      if (this.pendingRotate) {
        this.pendingRotate = false;
        this.arrowImage.clearAnimation();
        this.arrowImage.startAnimation(this.rotateDownAnimation);
        this.headerText.setText(R.string.p2r_pull_to_refresh);
      }
      else {
        this.headerText.setText(R.string.p2r_pull_to_refresh);
      }

      break;
    case 2:
      // Zero padding shows the whole header while refreshing.
      this.headerView.setPadding(0, 0, 0, 0);
      this.headerProgress.setVisibility(View.VISIBLE);
      this.arrowImage.clearAnimation();
      this.arrowImage.setVisibility(View.GONE);
      this.headerText.setText(R.string.p2r_refreshing);
      this.timeText.setVisibility(View.VISIBLE);
      break;
    case 3:
      // A negative top padding equal to the header height pushes the header fully above the list.
      this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
      this.headerProgress.setVisibility(View.GONE);
      this.arrowImage.clearAnimation();
      this.arrowImage.setImageResource(R.drawable.p2r_arrow);
      this.headerText.setText(R.string.p2r_pull_to_refresh);
      this.timeText.setVisibility(View.GONE);
    }
  }

  final void startLoadMore()
  {
    // Calls the listener synchronously; footerState stays 1 until resetFooter is called, and that
    // blocks further loads and pulls.
    if (this.loadMoreListener != null) {
      this.footerText.setText(R.string.p2r_loading_more);
      this.footerText.setVisibility(View.VISIBLE);
      this.footerProgress.setVisibility(View.VISIBLE);
      this.loadMoreListener.onLoadMore();
    }
  }

  private void init(Context context)
  {
    setCacheColorHint(context.getResources().getColor(R.color.bg));
    this.mInflater = LayoutInflater.from(context);
    this.headerView = ((LinearLayout)this.mInflater.inflate(R.layout.messagehead, null));

    this.arrowImage = ((ImageView)this.headerView.findViewById(R.id.head_arrowImageView));
    this.arrowImage.setMinimumWidth(70);
    this.arrowImage.setMinimumHeight(50);
    this.headerProgress = ((ProgressBar)this.headerView.findViewById(R.id.head_progressBar));
    this.headerText = ((TextView)this.headerView.findViewById(R.id.head_tipsTextView));
    this.timeText = ((TextView)this.headerView.findViewById(R.id.head_lastUpdatedTextView));

    // The header is not yet laid out, so it is measured explicitly to learn its height before
    // hiding it.
    measureView(this.headerView);
    this.headerHeight = this.headerView.getMeasuredHeight();
    this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
    this.headerView.invalidate();

    // Added as a non-selectable header, so it takes position 0 and shifts adapter rows by one.
    addHeaderView(this.headerView, null, false);
    this.headerState = 3;

    setOnScrollListener(this);

    LinearInterpolator animationInterpolator = new LinearInterpolator();

    // fillAfter keeps the arrow at its end angle after the 250 ms turn, so it stays pointing the
    // other way until the reverse animation runs.
    this.rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

    this.rotateUpAnimation.setInterpolator(animationInterpolator);
    this.rotateUpAnimation.setDuration(250L);
    this.rotateUpAnimation.setFillAfter(true);

    this.rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

    this.rotateDownAnimation.setInterpolator(animationInterpolator);
    this.rotateDownAnimation.setDuration(250L);
    this.rotateDownAnimation.setFillAfter(true);
  }

  private void measureView(View child)
  {
    ViewGroup.LayoutParams p = child.getLayoutParams();
    if (p == null) {
      p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    // Width comes from a zero parent spec because the caller uses only the measured height.
    int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
    int lpHeight = p.height;
    int childHeightSpec;
    // A fixed positive layout height is measured exactly; otherwise the header reports its natural
    // height.
    if (lpHeight > 0) {
      childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
    }
    else {
      childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
    child.measure(childWidthSpec, childHeightSpec);
  }

  public final void bindAdapter(BaseAdapter adapter)
  {
    this.timeText.setText(getResources().getString(R.string.p2r_last_updated) + new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(new Date()));

    super.setAdapter(adapter);
  }

  public final void enableLoadMore(LoadMoreListener listener) {
    this.loadMoreListener = listener;

    this.loadMoreEnabled = true;

    // The footer is created only when the list has no footer yet; a later call only replaces the
    // listener.
    if ((this.loadMoreEnabled) && (getFooterViewsCount() == 0)) {
      this.footerView = this.mInflater.inflate(R.layout.listfooter_more, null);

      this.footerView.setVisibility(View.VISIBLE);
      this.footerProgress = ((ProgressBar)this.footerView.findViewById(R.id.pull_to_refresh_progress));
      this.footerText = ((TextView)this.footerView.findViewById(R.id.load_more));

      this.footerView.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          // A tap loads only in tap-to-load state 2, so taps while loading or in auto mode do
          // nothing.
          if (MyListView.this.footerState == 2) {
            MyListView.this.footerState = 1;
            MyListView.this.updateFooter();
            MyListView.this.startLoadMore();
          }
        }
      });
      addFooterView(this.footerView);
      if (this.autoLoadMore)
        this.footerState = 3;
      else {
        this.footerState = 2;
      }
    }
  }

  public final void setRefreshListener(RefreshListener listener) {
    if (listener != null) {
      this.refreshListener = listener;
      this.refreshEnabled = true;
    }
  }

  public final void finishRefresh()
  {
    if (this.scrollToTopOnRefresh) {
      setSelection(0);
    }
    // Returning to state 3 hides the header through updateHeader and lets pulls work again.
    this.headerState = 3;
    this.timeText.setText(getResources().getString(R.string.p2r_last_updated) + new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(new Date()));

    updateHeader();
  }

  public final void resetFooter() {
    if (this.autoLoadMore)
      this.footerState = 3;
    else {
      this.footerState = 2;
    }
    updateFooter();
  }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
      this.firstVisibleItem = firstVisibleItem;
      // Header and footer are each counted in the totals. With 22 items, first 12 and 10 visible,
      // both values are 20, which marks the bottom as reached.
      this.lastVisibleItem = (firstVisibleItem + visibleItemCount - 2);
      this.lastItemCount = (totalItemCount - 2);	
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	    if (this.loadMoreEnabled) {
	        // Fires only when scrolling stops at the bottom and no load is already running.
	        if ((this.lastVisibleItem == this.lastItemCount) && (scrollState == SCROLL_STATE_IDLE) && 
	          (this.footerState != 1))
	        {
	          if (this.autoLoadMore) {
	            // With refresh enabled, no load starts while the header is refreshing, so the two
	            // requests do not overlap.
	            if (this.refreshEnabled) {
	              if (this.headerState != 2) {
	                this.footerState = 1;
	                startLoadMore();
	                updateFooter();
	              }
	            }
	            else
	            {
	              this.footerState = 1;
	              startLoadMore();
	              updateFooter();
	            }
	          }
	          else {
	            this.footerState = 2;
	            updateFooter();
	          }
	        }
	      }
	      else if ((this.footerView != null) && (this.footerView.getVisibility() == View.VISIBLE))
	      {
	        System.out.println("this.removeFooterView(endRootView);...");
	        // When load-more is off but a footer is still showing, it is hidden and removed.
	        this.footerView.setVisibility(View.GONE);
	        removeFooterView(this.footerView);
	      }
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
	    if (this.refreshEnabled)
	    {
	        // While a load is running, pull gestures are passed straight through.
	        if ((this.loadMoreEnabled) && (this.footerState == 1)) {
	          return super.onTouchEvent(ev);
	        }
	    switch (ev.getAction())
	        {
	        case MotionEvent.ACTION_DOWN:
	          // The start point is taken only if the first row is at the top; a drag begun
	          // mid-list picks it up in MOVE once the top is reached.
	          if ((this.firstVisibleItem == 0) && (!this.isTouching)) {
	            this.isTouching = true;
	            this.touchStartY = ((int)ev.getY());
	          }
	          break;
	        case MotionEvent.ACTION_MOVE:
	        	int tmpY = (int)ev.getY();

		        if ((!this.isTouching) && (this.firstVisibleItem == 0)) {
		            this.isTouching = true;
		            this.touchStartY = tmpY;
		          }
		        	
		        // While refreshing, in state 4, or with no start point, the event is plain
		        // scrolling.
		        if ((this.headerState == 2) || (!this.isTouching) || (this.headerState == 4)) {
		            return super.onTouchEvent(ev);
		        }
		        if (this.headerState == 0) {
		          setSelection(0);

		          // Drag distance is divided by 3. With a 60 px header, a 150 px drag gives 50 and
		          // stays pulling, while 180 px gives 60 and switches to release.
		          if (((tmpY - this.touchStartY) / 3 < this.headerHeight) &&
		              (tmpY - this.touchStartY > 0)) {
		            this.headerState = 1;
		            updateHeader();
		          } else if (tmpY - this.touchStartY <= 0) {
		            this.headerState = 3;
		            updateHeader();
		          }
		        }

		        if (this.headerState == 1) {
		          setSelection(0);

		          if ((tmpY - this.touchStartY) / 3 >= this.headerHeight) {
		            this.headerState = 0;
		            this.pendingRotate = true;
		            updateHeader();
		          } else if (tmpY - this.touchStartY <= 0) {
		            this.headerState = 3;
		            updateHeader();
		          }
		        }

		        // From hidden, any downward movement starts pulling.
		        if ((this.headerState == 3) && (tmpY - this.touchStartY > 0)) {
		          this.headerState = 1;
		          updateHeader();
		        }

		        if (this.headerState == 1) {
		          // A 150 px drag with a 60 px header sets the top padding to -60 + 50 = -10,
		          // revealing 50 px.
		          this.headerView.setPadding(0, -1 * this.headerHeight + (tmpY - this.touchStartY) / 3, 0, 0);
		        }

		        if (this.headerState == 0) {
		          // In release state the padding grows past zero, so the header keeps following
		          // the finger.
		          this.headerView.setPadding(0, (tmpY - this.touchStartY) / 3 - this.headerHeight, 0, 0);
		        }    	        	
	          break;

	        case  MotionEvent.ACTION_CANCEL:
	        case  MotionEvent.ACTION_UP:
		        // Lifting while pulling hides the header; lifting in release state starts the
		        // refresh.
		        if ((this.headerState != 2) && (this.headerState != 4)) {
		        if (this.headerState == 1) {
		          this.headerState = 3;
		          updateHeader();
		        }

		        if (this.headerState == 0) {
		          this.headerState = 2;
		          updateHeader();
		          if (this.refreshListener != null) {
		            this.refreshListener.onRefresh();
		          }
		        }
		          }
		        // Reset on every lift or cancel so the next gesture takes a new start point.
		        this.isTouching = false;
		        this.pendingRotate = false;
	          
	          break;
	        }
	    }

	    return super.onTouchEvent(ev);
	}
}
