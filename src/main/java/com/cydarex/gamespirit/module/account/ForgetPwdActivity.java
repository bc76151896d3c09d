/*
 * Resets a password by phone. The user picks a region in a spinner, asks for an SMS code, then
 * submits the code with the new password entered twice. The send-code button checks the phone
 * through AppUtils against countryCode and calls sendVerifyCode with ACTION_FORGET. The reset
 * button runs its checks in a fixed order and then calls forgetPasswordReset. onHttpResult and
 * onFailure both close the loading dialog; response 2 starts or undoes a countdown on the send
 * button, and response 29 either confirms the reset or clears the cached login user and shows the
 * server message.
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
 * 重置(忘记)密码
 */
public class ForgetPwdActivity extends BaseLineTitleActivity implements
        View.OnClickListener {
    
    @BindId(R.id.forget_pwd_select_country) private Spinner typeSpinner;
    @BindId(R.id.forget_pwd_phone_edit) private EditText phoneEdit;
    @BindId(R.id.forget_pwd_code_edit) private EditText codeEdit;
    @BindId(R.id.forget_pwd_password_edit) private EditText passwordEdit;
    @BindId(R.id.forget_pwd_confirm_password_edit) private EditText confirmPasswordEdit;
    @BindId(R.id.forget_pwd_get_verify_code_btn) Button sendCodeButton;
    @BindId(R.id.forget_pwd_reset_btn) private Button submitButton;
    
    
    /**
     * A new timer is created on each successful code request; the error branch cancels it and puts
     * the send button back.
     */
    private VerifyCountDownTimer countDownTimer;
    
    // 获取国家类型
    ArrayAdapter spinnerAdapter;
    /**
     * Entries are added in the order China, Hong Kong, Macau, which sets the spinner positions.
     */
    private List list = new ArrayList();
    /**
     * Starts as null and is passed both to the phone validation and to getCountryCode when
     * building the request.
     */
    String countryCode = null;
    
    
    @Override
    public final void onHttpResult(int rid, int statusCode, Header[] headers,
                                   HttpResponse resp) {
        // Dismissing before the switch means every response closes the loading dialog, whatever
        // its request id.
        LoadingDialog.dismiss(false);
        switch (rid) {
            case 2: {
                if (resp != null && resp.getResult() != null) {
                    ResultState state = (ResultState) resp.getResult();
                    // Status "1" means the code was sent; any other status shows the server
                    // message.
                    if (state.getSta().equals("1")) {
                        // 倒计时更新按钮显示信息
                        countDownTimer = new VerifyCountDownTimer(
                                ForgetPwdActivity.this, 60000, 1000);
                        countDownTimer.start();
                        
                        Toast.makeText(ForgetPwdActivity.this, "獲取驗證碼成功，請查收短信",
                                1000).show();
                    } else {
                        DialogBuilder dialog = new DialogBuilder(this);
                        dialog.setTitle("提示");
                        dialog.setMessage(state.getMsg());
                        dialog.setPositiveButton(R.string.dialog_ok,
                                new ForgetPwdDismissListener(this));
                        dialog.show();
                        
                        // The button is reset only if an earlier request here started a timer; if
                        // the very first request fails, the button is left untouched.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                            sendCodeButton.setText(getString(R.string.register_get_verify_code_btn));
                            sendCodeButton.setEnabled(true);
                        }
                    }
                }
                break;
            }
            case 29: {
                if (resp != null && resp.getResult() != null) {
                    ResultState result = (ResultState) resp.getResult();
                    // 提示用户重置密码成功
                    if ("1".equals(result.getSta())) {
                        DialogBuilder dialog0 = new DialogBuilder(this);
                        dialog0.setTitle("提示");
                        dialog0.setMessage("重置密碼成功，請點擊“確定”登入");
                        dialog0.setPositiveButton(R.string.dialog_ok,
                                new ForgetPwdConfirmListener(this));
                        dialog0.setCancelable(false);
                        dialog0.show();
                    } else {
                        // 提示用户重置密码失败
                        LoginStateHolder.getInstance();
                        // A failed reset empties the local login cache before the message appears,
                        // so getLoginUser returns null afterwards.
                        LoginUserCache.getInstance().clearLoginUser();
                        DialogBuilder dialog0 = new DialogBuilder(this);
                        dialog0.setTitle("提示");
                        dialog0.setMessage(result.getMsg());
                        dialog0.setPositiveButton(R.string.dialog_ok,
                                new ForgetPwdCancelListener(this));
                        dialog0.setCancelable(false).show();
                    }
                }
                break;
            }
            default: {
                break;
            }
        
        }
    }
    
    @Override
    public final void onFailure(int requestId, int statusCode,
                                  Header[] headers, HttpResponse resp,
                                  Throwable cause) {
        // Network failures also close the loading dialog, after the base class has handled them.
        super.onFailure(requestId, statusCode, headers, resp, cause);
        LoadingDialog.dismiss(false);
    }
    
    
    @Override
    protected final void initView() {
        setContentView(R.layout.activity_forget_pwd);
        ViewInject.inject(this, this);
        
        setTitleRes(R.string.forget_pwd_title);
        
        hideRightContainer(false);
        
        list.add(getString(R.string.country_name_china));
        list.add(getString(R.string.country_name_hong_kong));
        list.add(getString(R.string.country_name_macau));
        spinnerAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, list);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter is attached before the listener, and the listener handles region selection.
        typeSpinner.setAdapter(spinnerAdapter);
        typeSpinner
                .setOnItemSelectedListener(new ForgetPwdSpinnerListener(this));
        
        
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        
        switch (v.getId()) {
            case R.id.forget_pwd_get_verify_code_btn: {
                
                String phone = phoneEdit.getText().toString();
                // getPhoneValidationError returns null for a valid number. For example, a
                // non-empty invalid number takes the second branch and shows that error text,
                // while an empty field takes the last branch.
                if (!TextUtils.isEmpty(phone)
                        && (AppUtils.getPhoneValidationError(this, countryCode,
                        phone) == null)) {
                    // This loading dialog cannot be cancelled, unlike the one used for the reset
                    // request.
                    LoadingDialog.showWithMessage(this, "正在獲取手機驗證碼...",
                            false, new ForgetPwdRetryCallback(
                                    ForgetPwdActivity.this));
                    // getCountryCode turns countryCode into the region code sent along with the
                    // phone number.
                    ApiClient.getInstance(this).sendVerifyCode(
                            AppUtils.getCountryCode(this, countryCode), phone,
                            AppUtils.ACTION_FORGET, getLineRequester());
                } else if (!TextUtils.isEmpty(phone)
                        && AppUtils.getPhoneValidationError(this, countryCode,
                        phone) != null) {
                    Toast.makeText(
                            ForgetPwdActivity.this,
                            AppUtils.getPhoneValidationError(this, countryCode,
                                    phone), 1000).show();
                } else {
                    Toast.makeText(ForgetPwdActivity.this, "請輸入手機號碼",
                            1000).show();
                }
                break;
            }
            case R.id.forget_pwd_reset_btn: {
                
                // 提交重置密码请求
                String phone = phoneEdit.getText().toString();
                String verifyCode = codeEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                String confirmPassword = confirmPasswordEdit.getText()
                        .toString();
                
                String errMsg = null;
                
                // The first check that fails sets the message. For example, a valid phone with an
                // empty code and mismatched passwords reports only the missing code.
                if (TextUtils.isEmpty(phone)) {
                    errMsg = "請輸入手機號碼";
                } else if (!TextUtils.isEmpty(phone)
                        && (AppUtils.getPhoneValidationError(this, countryCode,
                        phone) != null)) {
                    errMsg = AppUtils.getPhoneValidationError(this,
                            countryCode, phone);
                } else if (TextUtils.isEmpty(verifyCode)) {
                    errMsg = "請輸入驗證碼";
                } else if (TextUtils.isEmpty(password)) {
                    errMsg = "請輸入登入密碼";
                } else if (!TextUtils.isEmpty(password)
                        && !password.equals(confirmPassword)) {
                    errMsg = "兩次密碼輸入不一致";
                }
                
                // A null errMsg means every check passed, so only then is the reset request sent.
                if (null == errMsg) {
                    LoadingDialog.showWithMessage(this, "正在設置最新密碼...", true,
                            new ForgetPwdRefreshCallback(ForgetPwdActivity.this));
                    ApiClient.getInstance(this).forgetPasswordReset(
                            AppUtils.getCountryCode(this, countryCode), phone,
                            verifyCode, password, getLineRequester());
                } else {
                    Toast.makeText(ForgetPwdActivity.this, errMsg,
                            1000).show();
                }
                break;
            }
        }
    }
    
}
