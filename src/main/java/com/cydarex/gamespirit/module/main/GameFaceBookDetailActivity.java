/*
 * Shows a social-page task from the "gameTask" extra and drives a two-step button: the first press
 * opens the task page from the "url" extra in another app, and the next asks the server for the
 * reward. initView also sends a task-state check whose reply (code 33) marks the button as done or
 * resets it to its start label. The reward reply (code 31) shows the server message, and a status
 * of "1" disables the button. The step is held only in the button's text, which onClick compares
 * to decide what to do.
 */
package com.cydarex.gamespirit.module.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameTask;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;
import com.squareup.picasso.Picasso;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class GameFaceBookDetailActivity extends BaseLineTitleActivity implements
		View.OnClickListener {
	@BindId(R.id.image_goods)
	public RoundAngleImageView gameImage;
	@BindId(R.id.text_point_name)
	public TextView taskNameText;
	@BindId(R.id.text_price)
	public TextView priceText;
	@BindId(R.id.text_desc)
	public TextView descText;
	@BindId(R.id.text_qty)
	public TextView qtyText;
	@BindId(R.id.text_action)
	public TextView actionButton;
	@BindId(R.id.text_task_remark)
	public TextView footerText;
	private GameTask task;
	private Picasso picasso;
	private User user;
	private String url;
	@Override
	protected final void initView() {
		setContentView(R.layout.activity_game_face_book_detail);
		ViewInject.inject(this, this);
		setTitleRes(R.string.facebook_detail_title);
		picasso = Picasso.with(this);
		LoginStateHolder.getInstance();
		user = LoginUserCache.getInstance().getLoginUser();
		task = (GameTask) getIntent().getSerializableExtra("gameTask");
		url = getIntent().getStringExtra("url");
		// Runs even when the task extra is missing, with an empty username when nobody is logged
		// in. Its reply (requestCode 33) sets the button's text and enabled state.
		ApiClient.getInstance(this).checkFacebookTask(user != null ? user.getUsername() : "", getLineRequester());
		if (task != null) {
			picasso.load(R.drawable.face_book_task).into(gameImage);
			taskNameText.setText(task.getTask_name());
			priceText.setText(task.getPrice() + "金幣");
			descText.setText(task.getTask_desc());
			qtyText.setText(task.getQty());
			// The listener is set only when the task extra exists, so without it the button never
			// reacts to presses.
			actionButton.setOnClickListener(this);
			footerText.setText(getString(R.string.facebook_footer_remark));
		}
	}

	@Override
	public final void onHttpResult(int requestCode, int statusCode, Header[] headers,
			HttpResponse result) {
		ResultState resultState = null;
		switch (requestCode) {
		case 31: // reward request
			resultState = result == null ? null : (ResultState) result.getResult();
			if (resultState != null) {
				// Status "1" disables the button so the reward cannot be asked for again; both
				// branches show the server message, but each gives its button a different
				// listener.
				if ("1".equals(resultState.getSta())) {
					actionButton.setEnabled(false);
					DialogBuilder builder = new DialogBuilder(this);
					builder.setTitle("提示");
					builder.setMessage(resultState.getMsg());
					builder.setPositiveButton(R.string.cancel_lab, new GameFaceBookCancelListener(this));
					builder.show();
				} else {
					DialogBuilder builder = new DialogBuilder(this);
					builder.setTitle("提示");
					builder.setMessage(resultState.getMsg());
					builder.setPositiveButton(R.string.cancel_lab, new GameFaceBookDismissListener(this));
					builder.show();
				}
			}
			break;
		case 33: // task state
			if (result != null && result.getResult() != null) {
				// The result is cast to String; "1" means the task is done, and any other value
				// re-enables the button with the start label.
				String total = (String) result.getResult();
				if ("1".equals(total)) {
					actionButton.setText("已完成該任務");
					actionButton.setEnabled(false);
				} else {
					actionButton.setText("領取任務");
					actionButton.setEnabled(true);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_action:
			LoginStateHolder.getInstance();
			user = LoginUserCache.getInstance().getLoginUser();
			if (user == null) {
				startActivity(new Intent(this, LoginAndRegActivity.class));
			} else {
				// The step is chosen by comparing label text, so the labels set here and in
				// onHttpResult must match exactly.
				if("領取任務".equals(actionButton.getText().toString())){
					actionButton.setText("領取獎勵");
					// The username follows "?" with no parameter name, and ACTION_VIEW hands the
					// address to whichever app opens it.
					Uri uri = Uri.parse(url + "?" + user.getUsername());
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} else {
					// The label goes back to the start text before the reward request is sent; a
					// reply with status "1" then disables the button.
					actionButton.setText("領取任務");
					LoginStateHolder.getInstance();
					ApiClient.getInstance(this).getFacebookEdge(LoginUserCache.getInstance().getLoginUser().getUsername(), getLineRequester());
				}
			}
			break;
		default:
			break;
		}
	}

}
