/*
 * Shows the logged-in user's gold balance above a ViewFlipper that cycles through two text views
 * built in code. Tapping the close text hides both that text and the close button. HTTP results
 * are ignored.
 */
package com.cydarex.gamespirit.module.main;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GameGuaGuaHappyActivity extends BaseLineTitleActivity implements
		View.OnClickListener {

	@BindId(R.id.text_golds)
	private TextView goldsText;
	@BindId(R.id.text_close)
	private TextView closeText;
	@BindId(R.id.text_flipper)
	private ViewFlipper flipper;
	@BindId(R.id.button_close)
	private Button closeButton;
	private User user;
	@Override
	protected final void initView() {
		setContentView(R.layout.activity_game_gua_gua_happy);
		setTitleRes(R.string.gua_gua_title);
		ViewInject.inject(this, this);
		LoginStateHolder.getInstance();
		user = LoginUserCache.getInstance().getLoginUser();
		// The balance is the golds value followed by a coin label.
		goldsText.setText(user.getGolds() + "金幣");
		flipper.startFlipping();
		TextView textView = new TextView(this);
		textView.setText("我们今天不悦\n\n我们今天不悦看心情，约不约");
		textView.setGravity(Gravity.LEFT);
		textView.setTextColor(getResources().getColor(R.color.actionbar_bg));
		TextView textView2 = new TextView(this);
		textView2.setText("我们今天不悦看心情，约不约!!!!\n\n我们今天不悦看心情，约不约");
		textView2.setGravity(Gravity.LEFT);
		textView2.setTextColor(getResources().getColor(R.color.actionbar_bg));
		// The order of addView sets the display order: the first text view comes first in each
		// cycle, then the second.
		flipper.addView(textView);
		flipper.addView(textView2);
		closeText.setOnClickListener(this);
	}
	@Override
	public final void onHttpResult(int requestCode, int statusCode, Header[] headers,
			HttpResponse result) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_close:
			// Only the views are hidden; the activity stays open and the flipper keeps cycling.
			closeText.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

}
