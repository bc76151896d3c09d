/*
 * Runs the registration screen. The user picks an area code from a three-item spinner, requests an
 * SMS code for a phone number, and then submits a name, the password twice, the code and an invite
 * code. onClick checks the input locally, shows a LoadingDialog and sends the request through
 * ApiClient with getLineRequester(). Replies come back in onHttpResult or onFailure, keyed by
 * request type: type 1 is handled as a registration reply (a ResultState or a User) and type 2 as
 * a code-request reply. areaCode is written by AreaSelectedListener, and the get-code button is
 * driven by SmsCountDownTimer; initView must run before any click, because it binds the views and
 * sets the listeners.
 */
package com.cydarex.gamespirit.module.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.cydarex.gamespirit.GameApplication;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.AppUtils;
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

/**
 * 功能: 注册模块
 */
public final class RegisterFragment extends BaseLineTitleFragment implements View.OnClickListener {

    /**
     * 用于将列表与Spinner绑定
     */
    ArrayAdapter spinnerAdapter;

    //定义手机国际区号列表
    private List list = new ArrayList();

    //设置手机的默认国家区号
    String areaCode = null;

    /**
     * Holds the running SMS countdown, if any. It is created when a code request succeeds, and is
     * cancelled and cleared when a later code request fails, so that the button is re-enabled at
     * once.
     */
    private SmsCountDownTimer countDownTimer;

    /**
     * Not private, so that SmsCountDownTimer can change this button's label and enabled state from
     * outside the fragment.
     */
    @BindId(R.id.btn_get_code)
    Button btnGetCode;

    @BindId(R.id.et_phone)
    private EditText etPhone;

    @BindId(R.id.btn_register)
    private Button btnRegister;

    @BindId(R.id.et_verify_code)
    private EditText etVerifyCode;

    /**
     * Choosing an item copies its string into areaCode through AreaSelectedListener;
     * AppUtils.getCountryCode converts that string before each request.
     */
    @BindId(R.id.area_code)
    private Spinner areaSpinner;

    @BindId(R.id.et_name)
    private EditText etName;

    @BindId(R.id.et_pwd)
    private EditText etPassword;

    @BindId(R.id.et_pwd_again)
    private EditText etPasswordAgain;

    /**
     * Optional: the checks in onClick skip it, and it is sent as typed, even when empty.
     */
    @BindId(R.id.et_invite_code)
    private EditText etInviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_register;
    }

    @Override
    public void onHttpResult(int requestType, int statusCode, Header[] headers, HttpResponse response) {
        // Runs before the switch, so the loading dialog is closed for every request type,
        // including types this method does not handle.
        LoadingDialog.dismiss(false);
        switch (requestType) {
            case 1:
                if (getActivity() != null) {
                    if (response != null && response.getResult() != null) {
                        Object result = response.getResult();
                        // A ResultState here carries the server's message, which is shown in a
                        // dialog; a result of any other type than ResultState or User shows
                        // nothing.
                        if (result instanceof ResultState) {
                            DialogBuilder builder = new DialogBuilder(getActivity());
                            builder.setTitle("提示");
                            builder.setMessage(((ResultState) response.getResult()).getMsg());

                            builder.setPositiveButton(R.string.confirm, new ResultDialogListener(this));
                            builder.show();
                        } else if (result instanceof User) {
                            // On success, the "com.game.logout" broadcast is sent through the
                            // application before AccountActivity opens, and the host activity is
                            // finished so that Back does not return to registration.
                            Intent intent = new Intent("com.game.logout");
                            GameApplication.getInstance().sendBroadcast(intent);
                            startActivity(new Intent(getActivity(), AccountActivity.class));
                            getActivity().finish();
                        }

                    } else {
                        // Reached when the response or its result is null; a generic failure
                        // message is shown instead of a server message.
                        DialogBuilder builder = new DialogBuilder(getActivity());
                        builder.setTitle("提示");
                        builder.setMessage("註冊失敗，請稍後重試");
                        builder.setPositiveButton(R.string.confirm, new RegisterFailDialogListener(this));
                        builder.show();
                    }
                    // A reply that comes after the fragment is detached has no activity for a
                    // dialog, so it is ignored.
                } else if (isAdded()) {
                    DialogBuilder builder = new DialogBuilder(getActivity());
                    builder.setTitle("提示");
                    builder.setMessage("註冊失敗，請稍後重試");
                    builder.setPositiveButton(R.string.confirm, new RegisterNoResultDialogListener(this));
                    builder.show();

                }
                break;
            case 2:
                // The result is cast straight to ResultState, so a type 2 reply must carry one;
                // only sta "1" counts as success.
                if (response != null && response.getResult() != null) {
                    ResultState resultState = (ResultState) response.getResult();
                    if (resultState.getSta().equals("1")) {
                        Toast.makeText(getActivity(), resultState.getMsg(), 1000).show();
                        // Starts the 60-second lock on btnGetCode. The two numbers passed here
                        // have no effect, because SmsCountDownTimer fixes 60000 and 1000 in its
                        // own super call.
                        countDownTimer = new SmsCountDownTimer(this, 60000, 1000);
                        countDownTimer.start();
                    } else {
                        DialogBuilder builder = new DialogBuilder(getActivity());
                        builder.setTitle("提示");
                        builder.setMessage(((ResultState) response.getResult()).getMsg());

                        builder.setPositiveButton(R.string.confirm, new SmsResultDialogListener(this));
                        builder.show();

                        // On a failed code request, any countdown in progress is stopped and the
                        // button is restored immediately, so the user can retry without waiting
                        // for the timer to end.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                            btnGetCode.setText(getString(R.string.countdown_info));
                            btnGetCode.setEnabled(true);
                        }
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestType, int statusCode, Header[] headers, HttpResponse response, Throwable t) {
        // The dialog is closed on failure as well, and then a toast is shown for each type;
        // unknown types only close the dialog.
        LoadingDialog.dismiss(false);
        switch (requestType) {
            case 1:
                Toast.makeText(getActivity(), "註冊失敗，請重試", 1000).show();
                break;
            case 2:
                Toast.makeText(getActivity(), "獲取驗證碼失敗，請重試", 1000).show();
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                String phone = etPhone.getText().toString();
                String countryCode = null;
                // getPhoneValidationError returns null for a valid number. For example, an empty
                // phone gets "請輸入手機號碼", while a non-empty invalid one gets the validator's own
                // message; only a non-empty valid number reaches the request.
                if (TextUtils.isEmpty(phone) || AppUtils.getPhoneValidationError(getActivity(), areaCode, phone) != null) {
                    if (!TextUtils.isEmpty(phone) && AppUtils.getPhoneValidationError(getActivity(), areaCode, phone) != null) {
                        Toast.makeText(getActivity(), AppUtils.getPhoneValidationError(getActivity(), areaCode, phone), 1000).show();
                    } else {
                        Toast.makeText(getActivity(), "請輸入手機號碼", 1000).show();
                    }
                } else {
                    // Here the third argument of showWithMessage is false; the registration
                    // request passes true.
                    SmsProgressCallback smsCallback = new SmsProgressCallback(this);
                    LoadingDialog.showWithMessage(getActivity(), "正在獲取手機驗證碼...", false, smsCallback);
                    // The spinner label held in areaCode is turned into the country code that the
                    // API expects.
                    countryCode = AppUtils.getCountryCode(getActivity(), areaCode);
                    ApiClient.getInstance(getActivity()).sendVerifyCode(countryCode, phone, AppUtils.ACTION_REG, getLineRequester());
                }
                break;
            case R.id.btn_register:
                String name = etName.getText().toString();
                String pwd = etPassword.getText().toString();
                String pwdAgain = etPasswordAgain.getText().toString();
                phone = etPhone.getText().toString();
                String verifyCode = etVerifyCode.getText().toString();
                String inviteCode = etInviteCode.getText().toString();
                String message = null;
                // The checks run in a fixed order and keep only the first failure: name empty,
                // name shorter than 6, phone empty, phone invalid, code empty, password empty,
                // password shorter than 6, passwords differ. For example, the name "abc" together
                // with an empty phone reports only the name-length message.
                if (TextUtils.isEmpty(name)) {
                    message = "請輸入賬戶名稱";
                } else if (!TextUtils.isEmpty(name) && name.length() < 6) {
                    message = "帳號至少有6位以上英文及數字，請勿使用特殊符號。";
                } else if (TextUtils.isEmpty(phone)) {
                    message = "請輸入手機號碼";
                } else if (!TextUtils.isEmpty(phone) && AppUtils.getPhoneValidationError(getActivity(), areaCode, phone) != null) {
                    message = AppUtils.getPhoneValidationError(getActivity(), areaCode, phone);
                } else if (TextUtils.isEmpty(verifyCode)) {
                    message = "請輸入驗證碼";
                } else if (TextUtils.isEmpty(pwd)) {
                    message = "請輸入登入密碼";
                } else if (!TextUtils.isEmpty(pwd) && pwd.length() < 6) {
                    message = "密碼至少有6位以上英文或者數字。注：不能使用特殊符號。";
                } else if (!TextUtils.isEmpty(pwd) && !pwd.equals(pwdAgain)) {
                    message = "兩次密碼輸入不一致";
                }

                // An empty message means that every check passed, so the request is sent;
                // otherwise the first failure is toasted and nothing is sent.
                if (TextUtils.isEmpty(message)) {
                    RegisterProgressCallback registerCallback = new RegisterProgressCallback(this);
                    LoadingDialog.showWithMessage(getActivity(), "正在註冊賬戶...", true, registerCallback);
                    LoginStateHolder.getInstance();
                    // The cached login user is cleared before the register request goes out.
                    LoginUserCache.getInstance().clearLoginUser();
                    countryCode = AppUtils.getCountryCode(getActivity(), areaCode);
                    ApiClient.getInstance(getActivity()).register(countryCode, phone, name, pwd, verifyCode, inviteCode, getLineRequester());
                } else {
                    Toast.makeText(getActivity(), message, 1000).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        hideTitleBar(false);
        hideExtraText(false);
        // Must come before any use of the @BindId fields; the listeners below read btnGetCode,
        // btnRegister and areaSpinner.
        ViewInject.inject(getActivity(), this);
        // Starts areaCode at the first list entry, which is also the spinner's initial item, so a
        // request is valid even before any selection callback.
        areaCode = getString(R.string.area_code1);
        btnGetCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        // The order of adding sets the spinner positions 0 to 2, which AreaSelectedListener reads
        // back by index.
        list.add(getString(R.string.area_code1));
        list.add(getString(R.string.area_code2));
        list.add(getString(R.string.area_code3));

        spinnerAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, list);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        areaSpinner.setAdapter(spinnerAdapter);
        areaSpinner.setOnItemSelectedListener(new AreaSelectedListener(this));
    }
}
