package com.cydarex.gamespirit.module.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity base that wraps every screen in base_title_ui. That layout holds a title bar (back
 * text, title, action text and a right-side area) above a content container. isTitleEnabled builds
 * the frame during BaseActivity.onCreate before initView, and the setContentView overloads then
 * place the subclass view in the container at full width, taking the remaining height. Title-bar
 * clicks go to BaseLineTitleClickListener, and pause and resume are reported to MobclickAgent.
 */
public abstract class BaseLineTitleActivity extends BaseLineResultActivity {
	public View titleBar;
	private TextView titleText;
	private TextView backText;
	protected TextView actionText;
	protected LinearLayout rightContainer;
	protected TextView extraText;
	private LinearLayout contentContainer;
	private TaskMonitor taskMonitor;
	/**
	 * Created at construction with this activity and shared by the four clickable title views.
	 */
	private View.OnClickListener clickListener = new BaseLineTitleClickListener(this);

	/**
	 * Needs contentContainer, so it works only after isTitleEnabled has run. A null view throws.
	 * LinearLayout params passed in are changed in place; any other kind is replaced.
	 */
	private void addToContent(View view,
			android.view.ViewGroup.LayoutParams params) {
		if (view == null) {
			throw new NullPointerException("the view is null");
		}
		LinearLayout.LayoutParams layoutParams = null;
		if ((params instanceof LinearLayout.LayoutParams)) {
			layoutParams = (LinearLayout.LayoutParams) params;
			layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height = 0;
			// Zero height with weight 1 lets the view take all height left below the title bar;
			// with a 100px bar in a 1000px container it gets 900px.
			layoutParams.weight = 1.0F;
		} else {
			layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F);
		}
		this.contentContainer.addView(view, layoutParams);
	}

	public final void setActionButton(int textId, int bgResId, int textColorId,
			boolean isVisible) {
		// A text id of 0 clears the label instead of looking up a string resource.
		String str = textId == 0 ? "" : getString(textId);
		this.actionText.setText(str);
		this.actionText.setBackgroundResource(bgResId);
		// textColorId is a color resource id, resolved here to a color value.
		this.actionText.setTextColor(getResources().getColor(textColorId));
		this.actionText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	protected final void setTitleText(CharSequence title) {
		if (this.titleText != null)
			this.titleText.setText(title);
	}

	public final void finishIfIdle() {
		// Closes when there is no TaskMonitor or it reports inactive. While it reports active, the
		// back tap leaves the activity open.
		if ((this.taskMonitor == null) || (!this.taskMonitor.isActive())) {
			finish();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The back key always finishes here, so BaseActivity's interceptor check only runs for other
	 * keys.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public final void setTitleRes(int textId) {
		if (this.titleText != null)
			this.titleText.setText(textId);
	}

	/**
	 * The layout is inflated without a parent, so its root layout params are dropped and
	 * addToContent applies the defaults.
	 */
	public void setContentView(int resId) {
		View view = LayoutInflater.from(this).inflate(resId, null);
		addToContent(view, null);
		// Only this overload makes the action text visible; the view overloads leave its
		// visibility unchanged.
		this.actionText.setVisibility(View.VISIBLE);
	}

	public void setContentView(View view) {
		addToContent(view, null);
	}

	public void setContentView(View view,
			android.view.ViewGroup.LayoutParams params) {
		addToContent(view, params);
	}

	/**
	 * Builds the title frame rather than only answering a flag. It sets base_title_ui through
	 * super and binds the title views before initView runs. It always returns true, and being
	 * final, subclasses cannot skip it.
	 */
	protected final boolean isTitleEnabled() {
		// super is required: the overrides in this class would call addToContent while
		// contentContainer is still null.
		super.setContentView(R.layout.base_title_ui);
		this.contentContainer = (LinearLayout) findViewById(R.id.title_container);
		this.titleBar = findViewById(R.id.title_panel);
		this.titleText = ((TextView) findViewById(R.id.title_view));
		this.backText = ((TextView) findViewById(R.id.left_back_view));
		this.actionText = ((TextView) findViewById(R.id.right_2_txt));
		this.rightContainer = ((LinearLayout) findViewById(R.id.right_ll));
		this.extraText = ((TextView) findViewById(R.id.right_title));
		this.titleText.setOnClickListener(this.clickListener);
		this.backText.setOnClickListener(this.clickListener);
		this.actionText.setOnClickListener(this.clickListener);
		this.rightContainer.setOnClickListener(this.clickListener);
		return true;
	}

	public final void hideTitleBar(boolean hide) {
		this.titleBar.setVisibility(View.GONE);
	}

	public final void hideBackText(boolean hide) {
		this.backText.setVisibility(View.GONE);
	}

	public final void hideRightContainer(boolean hide) {
		this.rightContainer.setVisibility(View.GONE);
	}

	public final void hideExtraText(boolean hide) {
		this.extraText.setVisibility(View.GONE);
	}
}
