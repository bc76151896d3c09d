/*
 * Changes the logged-in user's phone number in two requests. The get-code button validates the
 * number against areaCode and asks the server for a verification code. A reply to request 2 either
 * starts a countdown or shows the error and resets the button. The submit button validates
 * password, phone and code, then sends the change with the cached username. Request 30's reply
 * triggers a fresh user-info request and shows the server message. The spinner offers three
 * area-code entries.
 */
package com.cydarex.gamespirit.module.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/**
 * 修改用戶手機
 * 
 */
public class UpdatePhoneActivity extends BaseLineTitleActivity implements
		View.OnClickListener {
	@BindId(R.id.phone_code_et)
	private Spinner spinner;

	@BindId(R.id.phone_et)
	private EditText phoneEdit;

	@BindId(R.id.verify_code_et)
	private EditText codeEdit;

	@BindId(R.id.regist_password_et)
	private EditText passwordEdit;

	@BindId(R.id.get_code_btn)
	Button getCodeButton;

	@BindId(R.id.reg_button)
	private Button submitButton;
	ArrayAdapter spinnerAdapter;
	private PhoneCountDownTimer countDownTimer;
	/**
	 * Spinner labels, filled in initView with the three area-code strings.
	 */
	private List list = new ArrayList();

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.get_code_btn:
			String phone = phoneEdit.getText().toString();

			// getPhoneValidationError returns null for an acceptable number. It is called once to
			// decide whether to send and again to pick the toast, so a rejected number shows the
			// error it returned.
			if (!TextUtils.isEmpty(phone)
					&& AppUtils.getPhoneValidationError(this, areaCode, phone) == null) {

				LoadingDialog.showWithMessage(this, "正在獲取手機驗證碼...", false,
						new PhoneCancelProgressCallback(this));
				ApiClient.getInstance(this).sendVerifyCode(
						AppUtils.getCountryCode(this,areaCode), phone,
						AppUtils.ACTION_EDIT_PHONE, getLineRequester());
			} else if (!TextUtils.isEmpty(phone)
					&& AppUtils.getPhoneValidationError(this, areaCode,phone) != null) {
				Toast.makeText(this, AppUtils.getPhoneValidationError(this, areaCode,phone),
						1000).show();
			} else {
				Toast.makeText(this, "請輸入手機號碼", 1000).show();
			}
			break;
		case R.id.reg_button:
			String validateError = null;

			String password = passwordEdit.getText().toString();
			String newPhone = phoneEdit.getText().toString();
			String verifyCode = codeEdit.getText().toString();

			// Only the first failing check is reported: with both password and phone empty, the
			// toast asks for the password, and the verification code is checked last.
			if (TextUtils.isEmpty(password)) {
				validateError = "請輸入登入密碼";
			} else if (TextUtils.isEmpty(newPhone)) {
				validateError = "請輸入手機號碼";
			} else if (!TextUtils.isEmpty(newPhone)
					&& AppUtils.getPhoneValidationError(this,areaCode, newPhone) != null) {
				validateError = AppUtils.getPhoneValidationError(this,areaCode, newPhone);
			} else if (TextUtils.isEmpty(verifyCode)) {
				validateError = "請輸入手機驗證碼";
			}

			if (validateError == null) {

				LoadingDialog.showWithMessage(this, "正在設置新手機號碼...", true,
						new PhoneProgressCallback(this));

				LoginStateHolder.getInstance();
				ApiClient.getInstance(this).changePhone(
						AppUtils.getCountryCode(this,areaCode), newPhone,
						LoginUserCache.getInstance().getLoginUser()
								.getUsername(), verifyCode, password, getLineRequester());

			} else {
				Toast.makeText(this, validateError, 1000).show();
			}
			break;
		}

	}

	/**
	 * Starts null and is never assigned in this class; validation and the country code both read
	 * it at click time.
	 */
	String areaCode = null;

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_update_phone);
		ViewInject.inject(this, this);
		setTitleRes(R.string.txt_verify_phone);
		hideRightContainer(false);
		list.add(getString(R.string.txt_china_code));
		list.add(getString(R.string.txt_hk_code));
		list.add(getString(R.string.txt_tw_code));

		spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		spinner.setSelection(1);
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinnerAdapter);
		spinner.setOnItemSelectedListener(new PhoneAreaSelectedListener(this));
		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	/**
	 * A network failure also closes the loading dialog after the base handling, so neither request
	 * leaves it open.
	 */
	@Override
	public final void onFailure(int taskId, int statusCode, Header[] headers,
			HttpResponse response, Throwable error) {
		super.onFailure(taskId, statusCode, headers, response, error);
		LoadingDialog.dismiss(false);
	}

	@Override
	public final void onHttpResult(int requestCode, int statusCode,
			Header[] headers, HttpResponse response) {
		// Closed first for every result, so codes not listed below do not leave it showing.
		LoadingDialog.dismiss(false);
		switch (requestCode) {
		case 2:
			if (response != null && response.getResult() != null) {
				// Status "1" means the code was sent. Each success starts a new timer with 60 *
				// 1000 = 60000 and 1000, replacing the reference to any earlier one.
				if (((ResultState) response.getResult()).getSta().equals("1")) {
					countDownTimer = new PhoneCountDownTimer(this,60 * 1000,
							1000);

					countDownTimer.start();
					Toast.makeText(this,
							"獲取驗證碼成功，請查收短信", 1000)
							.show();
				} else {
					DialogBuilder builder1 = new DialogBuilder(this);
					builder1.setTitle("提示");
					builder1.setMessage(((ResultState) response.getResult()).getMsg());
					builder1.setPositiveButton(R.string.txt_confirm,
							new PhoneDismissDialogListener(this));
					builder1.show();

					// A failed send stops a countdown left from an earlier success and restores
					// the button's text and enabled state, so the user can ask again at once.
					if (countDownTimer != null) {
						countDownTimer.cancel();
						countDownTimer = null;
						getCodeButton
								.setText(getString(R.string.txt_get_verify_code));
						getCodeButton.setEnabled(true);
					}
				}
			}
			break;
		case 30:
			if (response != null) {
				ResultState result = (ResultState) response.getResult();
				if (result != null) {

					DialogBuilder builder1 = new DialogBuilder(this);
					builder1.setTitle("提示");
					builder1.setMessage(result.getMsg());
					LoginStateHolder.getInstance();
					// The user info is requested again whatever the result's status, before the
					// dialog is shown, using the inherited activity field as context.
					ApiClient.getInstance(activity).getUserInfo(
							LoginUserCache.getInstance().getLoginUser()
									.getUsername(), getLineRequester());
					builder1.setPositiveButton(R.string.txt_confirm,
							new PhoneUpdateDialogListener(this, result));
					// Not cancellable, so the user must press confirm, whose
					// PhoneUpdateDialogListener receives the result.
					builder1.setCancelable(false);
					builder1.show();

				}
			}

			break;
		default:
			break;
		}
	}
}
