/*
 * Runs a login form that checks the username and password locally, then sends a login request with
 * a country code derived from the chosen region. The spinner lists three regions, and
 * LoginSpinnerListener writes the choice into selectedRegion, which the login click reads. Results
 * for request code 3 come back through onHttpResult or onFailure, and both first close the loading
 * dialog opened on the click. On success the fragment broadcasts a logout intent, opens
 * AccountActivity and finishes the host activity.
 */
package com.cydarex.gamespirit.module.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cydarex.gamespirit.GameApplication;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.dialog.CancelCallback;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public final class LoginFragment extends BaseLineTitleFragment implements
		View.OnClickListener {

	@BindId(R.id.user_name)
	private EditText usernameInput;
	@BindId(R.id.user_password)
	private EditText passwordInput;
	@BindId(R.id.forget_password)
	private TextView forgetPwdButton;
	@BindId(R.id.guide_login_button)
	private Button loginButton;
	@BindId(R.id.spin_country)
	private Spinner spinner;

	private List list = new ArrayList();
	String selectedRegion = null;

	ArrayAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_login_layout;
	}

	@Override
	public void onHttpResult(int requestCode, int statusCode, Header[] headers,
			HttpResponse response) {
		LoadingDialog.dismiss(false);
		switch (requestCode) {
		case 3:
			// The fragment may be detached by the time the answer arrives; without an activity
			// there is nothing to show a dialog on or to finish.
			if (getActivity() == null) {
				return;
			}

			// A response without a result counts as a failed login, the same as a missing
			// response.
			if (null == response || null == response.getResult()) {
				DialogBuilder builder = new DialogBuilder(getActivity());
				builder.setTitle("提示");
				builder.setMessage("登入失敗，請檢查帳號/密碼，地區選擇是否有誤.");
				builder.setPositiveButton(R.string.dialog_confirm,
						new LoginFailDismissListener(this));
				builder.show();
			} else {
				Intent intent = new Intent("com.game.logout");
				GameApplication.getInstance().sendBroadcast(intent);
				Intent accountIntent = new Intent(getActivity(),
						AccountActivity.class);
				startActivity(accountIntent);
				getActivity().finish();
			}
			break;
		}
	}

	@Override
	public void onFailure(int requestCode, int statusCode,
			Header[] headers, HttpResponse response, Throwable error) {
		LoadingDialog.dismiss(false);
		switch (requestCode) {
		case 3:
			Toast.makeText(getActivity(), "登入失敗，請檢查帳號/密碼，地區選擇是否有誤.",
					1000).show();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_password:
			startActivity(new Intent(getActivity(), ForgetPwdActivity.class));
			break;
		case R.id.guide_login_button:
			String username = usernameInput.getText().toString();
			String password = passwordInput.getText().toString();

			// The checks run in order and keep only the first error: empty username, then empty
			// password, then a password under 6 characters. For example, "abc12" has 5 characters
			// and is rejected with the length message.
			String errorMessage = null;
			if (TextUtils.isEmpty(username)) {
				errorMessage = "請輸入賬戶名稱";
			} else if (TextUtils.isEmpty(password)) {
				errorMessage = "請輸入賬戶密碼";
			} else if (!TextUtils.isEmpty(password) && password.length() < 6) {
				errorMessage = "密碼至少有6位以上英文或者數字。注：不能使用特殊符號。";
			}

			if (TextUtils.isEmpty(errorMessage)) {
				CancelCallback callback = new LoginRefreshCallback(this);
				LoadingDialog.showWithMessage(getActivity(), "正在登入...", true,
						callback);
				// The cached user is cleared on every attempt that passes validation, before the
				// request is sent.
				LoginStateHolder.getInstance();
				LoginUserCache.getInstance().clearLoginUser();

				ApiClient
						.getInstance(getActivity())
						.login(AppUtils.getCountryCode(getActivity(),
								selectedRegion), username, password, getLineRequester());
			} else {
				Toast.makeText(getActivity(), errorMessage, 1000)
						.show();
			}
			break;
		}

	}

	@Override
	protected void initView() {
		hideTitleBar(false);
		ViewInject.inject(getActivity(), this);
		forgetPwdButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		hideExtraText(false);
		// Defaults to the first spinner entry, so selectedRegion is set even if the listener never
		// reports a selection.
		selectedRegion = getString(R.string.tw);

		list.add(getString(R.string.tw));
		list.add(getString(R.string.hk));
		list.add(getString(R.string.mo));

		// The adapter is kept in a field because LoginSpinnerListener reads the selected entry
		// back from it by position.
		adapter = new ArrayAdapter<>(getActivity(),
				android.R.layout.simple_spinner_item, list);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new LoginSpinnerListener(this));
	}
}
