/*
 * Changes the login password. The submit button validates the phone number against areaCode, the
 * old password, and the new password against its confirmation. It then sends country code, phone,
 * old and new password through ApiClient under a loading dialog. onHttpResult closes that dialog,
 * and for request 4 it shows the server message in a dialog that cannot be cancelled.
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
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

/**
 * 修改用戶登錄密碼
 * 
 */
public class UpdatePwdActivity extends BaseLineTitleActivity implements
		View.OnClickListener {
	@BindId(R.id.phone_code_et)
	private Spinner spinner;
	@BindId(R.id.phone_et)
	private EditText phoneEdit;
	@BindId(R.id.old_pwd_et)
	private EditText oldPwdEdit;
	@BindId(R.id.regist_password_et)
	private EditText passwordEdit;
	@BindId(R.id.new_pwd1_et)
	private EditText confirmPwdEdit;
	@BindId(R.id.submit_button)
	private Button submitButton;
	ArrayAdapter spinnerAdapter;

	/**
	 * Spinner labels, filled in initView with the three area-code strings.
	 */
	private List list = new ArrayList();

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {

		case R.id.submit_button:
			String validateError = null;
			String phone = phoneEdit.getText().toString();
			String password = passwordEdit.getText().toString();
			String oldPassword = oldPwdEdit.getText().toString();

			String confirmPwd = confirmPwdEdit.getText().toString();

			// Checks stop at the first failure: a valid phone with an empty old password reports
			// the old-password message even if the new passwords also differ.
			if (TextUtils.isEmpty(phone)) {
				validateError = "請輸入手機號碼";
			} else if (!TextUtils.isEmpty(phone)&&AppUtils.getPhoneValidationError(this,areaCode, phone) != null) {
				validateError = AppUtils.getPhoneValidationError(this,areaCode, phone);
			} else if (TextUtils.isEmpty(oldPassword)) {
				validateError = "請輸入舊密碼";
			} else if (TextUtils.isEmpty(password)) {
				validateError = "請輸入登入密碼";
			} else if (!TextUtils.isEmpty(password)
					&& !password.equals(confirmPwd)) {
				validateError = "兩次密碼輸入不一致";
			}
			if (validateError == null) {

				LoadingDialog.showWithMessage(this, "正在設置最新密碼...", true,
						new PasswordProgressCallback(this));

				// Unlike UpdatePhoneActivity, this request carries no username from the login
				// cache.
				ApiClient.getInstance(this).changePassword(AppUtils.getCountryCode(this,areaCode), phone, oldPassword, password,
						getLineRequester());
				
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
	String areaCode=null;
	@Override
	protected final void initView() {
		setContentView(R.layout.activity_update_pwd);
		ViewInject.inject(this, this);
		hideRightContainer(false);
		setTitleRes(R.string.txt_update_pwd);

		list.add(getString(R.string.txt_china_code));
		list.add(getString(R.string.txt_hk_code));
		list.add(getString(R.string.txt_tw_code));

		spinnerAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list);
		spinner.setSelection(1);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinnerAdapter);
		spinner.setOnItemSelectedListener(new PasswordAreaSelectedListener(this));

		submitButton.setOnClickListener(this);
	}

	@Override
	public final void onHttpResult(int requestCode, int statusCode,
			Header[] headers, HttpResponse response) {
		// Closed before the code is checked, so unhandled codes also end the loading state.
		LoadingDialog.dismiss(false);
		switch (requestCode) {
		case 4:
			if (response != null) {
				ResultState result = (ResultState) response.getResult();
				if (result != null) {
					DialogBuilder builder1 = new DialogBuilder(this);
					builder1.setTitle("提示");
					builder1.setMessage(result.getMsg());
					builder1.setPositiveButton(R.string.txt_confirm,
							new PasswordUpdateDialogListener(this, result));
					// The user must press confirm, whose PasswordUpdateDialogListener receives the
					// result whatever its status.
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
