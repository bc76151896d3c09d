/*
 * Account screen: it shows the cached user's avatar, name, gold balance and bound phone, hosts
 * four tab fragments, and opens the password, avatar and phone edit screens. initView reads the
 * user from LoginUserCache and fills the views. On each resume, onResume asks ApiClient for fresh
 * user info under the cached username. When response 32 brings back a User, push registration is
 * renewed with that username and the views are refilled. refreshUserInfo always reads the local
 * cache, so the text shown comes from LoginUserCache rather than from the response object itself.
 */
package com.cydarex.gamespirit.module.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydarex.gamespirit.GameApplication;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;
import com.cydarex.gamespirit.picker.RadioTabSwitcher;
import com.squareup.picasso.Picasso;
import com.tencent.android.tpush.XGPushManager;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class AccountActivity extends BaseLineTitleActivity implements
        View.OnClickListener {
    
    @BindId(R.id.account_info_avatar) private RoundAngleImageView avatarView;
    
    @BindId(R.id.account_info_username) private TextView usernameText;
    @BindId(R.id.account_info_golds) private TextView goldsText;
    @BindId(R.id.account_info_phone) private TextView phoneText;
    @BindId(R.id.update_pwd_btn) private TextView updatePasswordText;
    @BindId(R.id.update_avatar_btn) private TextView updateAvatarText;
    @BindId(R.id.update_phone_btn) private TextView updatePhoneText;
    @BindId(R.id.pre_match_info_radioBtnGrp) private RadioGroup radioGroup;
    @BindId(R.id.account_radio_btn1) RadioButton radioTab1;
    @BindId(R.id.account_radio_btn2) RadioButton radioTab2;
    @BindId(R.id.account_radio_btn3) RadioButton radioTab3;
    @BindId(R.id.account_radio_btn4) RadioButton radioTab4;
    @BindId(R.id.base_double_line_root_layout) protected LinearLayout rootLayout;
    
    private User loginUser;
    /**
     * Static reference assigned in initView; nothing in this class clears it.
     */
    public static Activity currentActivity;
    private RadioTabSwitcher tabController;
    
    private Picasso imageLoader;
    
    @Override
    public final void onHttpResult(int rid, int statusCode, Header[] headers,
                                   HttpResponse resp) {
        switch (rid) {
            // Response 32 is cast to User; only its username is used here, and the screen is then
            // redrawn from the cache.
            case 32: {
                if (resp != null && resp.getResult() != null) {
                    User userInfo = (User) resp.getResult();
                    // 刷新用户信息
                    if (userInfo != null) {
                        // 刷新推送通知
                        XGPushManager.registerPush(GameApplication.getContext(),
                                userInfo.getUsername());
                        // 刷新ui
                        refreshUserInfo();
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
    protected final void initView() {
        setContentView(R.layout.activity_account);
        ViewInject.inject(this, this);
        setTitleRes(R.string.account_title);
        
        AppUtils.loadAds(activity, rootLayout);
        
        currentActivity = this;
        imageLoader = Picasso.with(this);
        
        // Padding is set on the action text before setActionButton styles it as the exit button.
        actionText.setPadding(8, 4, 8, 4);
        setActionButton(R.string.account_exit_btn, R.drawable.hh_input_bg,
                R.color.black, true);
        // 隐藏
        hideExtraText(false);
        
        
        // 加载登录用户信息
        LoginStateHolder.getInstance();
        // This screen requires a cached user, because refreshUserInfo and onResume read its fields
        // directly.
        loginUser = LoginUserCache.getInstance().getLoginUser();
        refreshUserInfo();
        
        // init tab controller
        tabController = new RadioTabSwitcher(AccountActivity.this, radioGroup,
                R.id.account_tab_content_frame);
        
        tabController.addTab("1", new ReceiveRecordListFragment(), null);
        tabController.addTab("2", new RecordListFragment(), null);
        tabController.addTab("3", new PurchaseListFragment(), null);
        tabController.addTab("4", new AboutFragment(), null);
        
        tabController.setTabListener(new TabBackgroundListener(this));
        // The tabs are registered in the order 1 to 4 before any is selected, so selectFirst has
        // all four to choose from.
        tabController.selectFirst();
        
        
        // All three buttons share the onClick handler, which picks the target screen by view id.
        updatePasswordText.setOnClickListener(this);
        updatePhoneText.setOnClickListener(this);
        updateAvatarText.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_pwd_btn: {
                // 重置密码页面
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
            }
            case R.id.update_avatar_btn: {
                // 重置头像页面
                startActivity(new Intent(this, UpdatePersonPhotoActivity.class));
                break;
            }
            case R.id.update_phone_btn: {
                // 重置手机号码页面
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, including after the edit screens opened from
        // onClick close, so edits made there are fetched again.
        ApiClient.getInstance(activity).getUserInfo(loginUser.getUsername(),
                getLineRequester());
        
        
        // 加载头像
        LoginStateHolder.getInstance();
        // Each getLoginUser call opens and closes the database under the shared lock.
        if (!TextUtils.isEmpty(LoginUserCache.getInstance().getLoginUser().getAvatar())) {
            LoginStateHolder.getInstance();
            String avatarUrl = LoginUserCache.getInstance().getLoginUser().getAvatar();
            // Picasso loads the image asynchronously into avatarView.
            imageLoader.load(avatarUrl).into(avatarView);
        } else {
            // With an empty avatar field, the bundled default avatar drawable is shown instead.
            imageLoader.load(R.drawable.hh_ic_default_avatar).into(avatarView);
        }
        refreshUserInfo();
    }
    
    
    /**
     * Re-reads the cached user and rewrites the avatar and the three text lines; it is called from
     * initView, onResume and response 32.
     */
    private void refreshUserInfo() {
        // 加载登录用户信息
        LoginStateHolder.getInstance();
        loginUser = LoginUserCache.getInstance().getLoginUser();
        // 加载头像
        if (!TextUtils.isEmpty(loginUser.getAvatar())) {
            imageLoader.load(loginUser.getAvatar()).into(avatarView);
        } else {
            imageLoader.load(R.drawable.hh_ic_default_avatar).into(avatarView);
        }
        
        // String concatenation turns a null field into the text "null" after the label.
        usernameText.setText("用戶名稱：" + loginUser.getUsername());
        goldsText.setText("剩餘金幣：" + loginUser.getGolds());
        phoneText.setText("綁定手機號：" + loginUser.getPhone());
        
    }
    
}
