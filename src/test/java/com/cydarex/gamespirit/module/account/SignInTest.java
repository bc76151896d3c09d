/*
 * Robolectric tests cover registering, logging in, resetting a forgotten password and logging out,
 * each run against a freshly started local portal server. The tests type into and tap the real
 * activities. They check toasts, message dialogs, the login cache and the server's stored users,
 * and follow each started intent into the next screen. Two tests take the server's lock to hold
 * back a reply while the screen changes. One test calls the reset screen's result handler directly
 * with an empty response.
 */
package com.cydarex.gamespirit.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.main.GamesMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import portal.PortalServer;

/** A1 register, A2 log in, A3 reset a forgotten password, A4 log out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private PortalServer server;

    @Before
    public void backend() throws Exception {
        server = Backend.start();
    }

    @Test
    public void a1RegisterWithAnSmsCodeAndAnInviteCode() {
        GamesMainActivity main = Ui.start(GamesMainActivity.class);
        Ui.tap(main, R.id.right_2_txt); // a guest's title button leads to login and register
        LoginAndRegActivity screen = Ui.follow(main, LoginAndRegActivity.class);
        Ui.tap(screen, R.id.rbtn_sign_up);
        assertEquals("會員註冊", Ui.text(screen, R.id.title_view));

        // Phone checks come before any request: an empty field, then 093311 (6 digits where 10 are
        // needed), then a valid number that gets a code and starts the countdown on the button.
        assertEquals("請輸入手機號碼", Ui.nextToast(() -> Ui.tap(screen, R.id.btn_get_code)));
        Ui.type(screen, R.id.et_phone, "093311");
        assertEquals("台灣地區電話號碼為10位", Ui.nextToast(() -> Ui.tap(screen, R.id.btn_get_code)));
        Ui.type(screen, R.id.et_phone, "0933111222");
        assertEquals("驗證碼已發送至 0933111222", Ui.nextToast(() -> Ui.tap(screen, R.id.btn_get_code)));
        assertTrue(Ui.text(screen, R.id.btn_get_code).startsWith("倒計時("));

        // The code typed here is wrong on purpose: the short password is caught on the screen
        // first, then the mismatch, and only then does the request reach the server, which rejects
        // the code in a dialog.
        Ui.type(screen, R.id.et_name, "gamer03");
        Ui.type(screen, R.id.et_verify_code, "000000x");
        Ui.type(screen, R.id.et_pwd, "abc");
        assertEquals("密碼至少有6位以上英文或者數字。注：不能使用特殊符號。",
                Ui.nextToast(() -> Ui.tap(screen, R.id.btn_register)));
        Ui.type(screen, R.id.et_pwd, "gamer03pw");
        Ui.type(screen, R.id.et_pwd_again, "gamer03px");
        assertEquals("兩次密碼輸入不一致", Ui.nextToast(() -> Ui.tap(screen, R.id.btn_register)));
        Ui.type(screen, R.id.et_pwd_again, "gamer03pw");
        Ui.type(screen, R.id.et_invite_code, "INV0001");
        assertEquals("驗證碼錯誤或已過期", Ui.nextDialog(() -> Ui.tap(screen, R.id.btn_register)));
        Ui.dialogTap(R.id.button1);

        // The real code is read from the server's stored codes under reg/886/0933111222.
        Ui.type(screen, R.id.et_verify_code, Ui.smsCode("reg", "886", "0933111222"));
        Ui.tap(screen, R.id.btn_register);
        // Registration answers asynchronously and then starts the account screen, so the test
        // waits for that intent.
        Backend.waitFor("the account screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("gamer03", LoginUserCache.getInstance().getLoginUser().getUsername());
        // A newly registered user starts with 10 gold.
        assertEquals("10", LoginUserCache.getInstance().getLoginUser().getGolds());
        AccountActivity account = Ui.follow(screen, AccountActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals("綁定手機號：0933111222", Ui.text(account, R.id.account_info_phone));

        // The invite code credits player01: gold goes from the 120 seen in a2 to 130, and the
        // newest record names the new user, while the inviter's password stays as it was.
        JSONObject inviter = server.user("player01");
        assertEquals("130", inviter.getString("golds"));
        assertEquals("邀請新用戶：gamer03", inviter.getJSONArray("records").getJSONObject(0).getString("action"));
        assertEquals("secret01", inviter.getString("password"));
        assertEquals("gamer03pw", server.user("gamer03").getString("password"));
    }

    @Test
    public void a1ARegisterReplyAfterTheScreenIsLeftIsIgnored() {
        // Built through a controller so the test can pause, stop and destroy the screen itself.
        ActivityController<LoginAndRegActivity> controller =
                Robolectric.buildActivity(LoginAndRegActivity.class).setup();
        LoginAndRegActivity screen = controller.get();
        Ui.tap(screen, R.id.rbtn_sign_up);
        Ui.type(screen, R.id.et_name, "gamer03");
        Ui.type(screen, R.id.et_phone, "0933111222");
        Ui.type(screen, R.id.et_verify_code, "000000"); // refused: no code was sent
        Ui.type(screen, R.id.et_pwd, "gamer03pw");
        Ui.type(screen, R.id.et_pwd_again, "gamer03pw");
        synchronized (server) { // the backend answers under this lock: only once the screen is gone
            Ui.tap(screen, R.id.btn_register);
            // Destroyed while the lock is still held, so the reply can only reach a screen that is
            // already gone.
            controller.pause().stop().destroy();
        }
        // The loading dialog opened by the tap is still up, and it must close once the late reply
        // is handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Backend.waitFor("the reply", () -> !loading.isShowing());
    }

    @Test
    public void a2LogInAfterAWrongPassword() {
        LoginAndRegActivity screen = Ui.start(LoginAndRegActivity.class);
        assertEquals("會員登入", Ui.text(screen, R.id.title_view));
        Ui.type(screen, R.id.user_name, "player01");
        Ui.type(screen, R.id.user_password, "secret99");
        // The wrong password brings a dialog and leaves the cache empty.
        assertEquals("登入失敗，請檢查帳號/密碼，地區選擇是否有誤.",
                Ui.nextDialog(() -> Ui.tap(screen, R.id.guide_login_button)));
        Ui.dialogTap(R.id.button1);
        assertNull(LoginUserCache.getInstance().getLoginUser());

        Ui.type(screen, R.id.user_password, "secret01");
        Ui.tap(screen, R.id.guide_login_button);
        // A successful login starts the account screen asynchronously; that screen then shows the
        // stored 120 gold.
        Backend.waitFor("the account screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        AccountActivity account = Ui.follow(screen, AccountActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals("用戶名稱：player01", Ui.text(account, R.id.account_info_username));
        assertEquals("剩餘金幣：120", Ui.text(account, R.id.account_info_golds));
    }

    @Test
    public void a2AServerErrorClosesTheLoadingDialog() {
        LoginAndRegActivity screen = Ui.start(LoginAndRegActivity.class);
        server.data.remove("users"); // the backend fails (HTTP 500) on the login
        Ui.type(screen, R.id.user_name, "player01");
        Ui.type(screen, R.id.user_password, "secret01");
        // The failure shows as a toast with the same text as a refused login, and the loading
        // dialog must be dismissed.
        assertEquals("登入失敗，請檢查帳號/密碼，地區選擇是否有誤.",
                Ui.nextToast(() -> Ui.tap(screen, R.id.guide_login_button)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void a3AResetReplyWithNoResultLeavesTheFormOpen() {
        ForgetPwdActivity screen = Ui.start(ForgetPwdActivity.class);
        // No request is made: the handler is called by hand, and the screen must not close on an
        // empty result.
        screen.onHttpResult(29, 200, null, new HttpResponse()); // a body that parsed into nothing
        assertFalse(screen.isFinishing());
    }

    @Test
    public void a3ResetAForgottenPasswordWithAnSmsCode() {
        LoginAndRegActivity login = Ui.start(LoginAndRegActivity.class);
        Ui.tap(login, R.id.forget_password);
        ForgetPwdActivity screen = Ui.follow(login, ForgetPwdActivity.class);

        // 0900000000 is not registered, so the server refuses in a dialog; 0912345678 is
        // player01's phone and gets a code.
        Ui.type(screen, R.id.forget_pwd_phone_edit, "0900000000");
        assertEquals("該手機號碼未註冊",
                Ui.nextDialog(() -> Ui.tap(screen, R.id.forget_pwd_get_verify_code_btn)));
        Ui.dialogTap(R.id.button1);
        Ui.type(screen, R.id.forget_pwd_phone_edit, "0912345678");
        assertEquals("獲取驗證碼成功，請查收短信",
                Ui.nextToast(() -> Ui.tap(screen, R.id.forget_pwd_get_verify_code_btn)));

        // The reset code is read from the server's stored codes under forget/886/0912345678.
        Ui.type(screen, R.id.forget_pwd_code_edit, Ui.smsCode("forget", "886", "0912345678"));
        Ui.type(screen, R.id.forget_pwd_password_edit, "fresh01");
        Ui.type(screen, R.id.forget_pwd_confirm_password_edit, "fresh01");
        assertEquals("重置密碼成功，請點擊“確定”登入",
                Ui.nextDialog(() -> Ui.tap(screen, R.id.forget_pwd_reset_btn)));
        Ui.dialogTap(R.id.button1);
        assertTrue(screen.isFinishing());
        // The reset changes player01's stored password, and the screen finishes on the dialog's
        // positive button.
        assertEquals("fresh01", server.user("player01").getString("password"));
    }

    @Test
    public void a4LogOutFromTheAccountScreenAndTheTitleButtonOfTheMainScreen() {
        // Logged in before the main screen starts, so its title button leads to the account screen
        // instead of the login screen.
        Backend.loginAs("player01");
        GamesMainActivity main = Ui.start(GamesMainActivity.class);
        Ui.tap(main, R.id.right_2_txt);
        AccountActivity account = Ui.follow(main, AccountActivity.class);
        assertEquals("登出", Ui.text(account, R.id.right_2_txt));

        // Logging out asks for confirmation; the positive button clears the cache, closes the
        // account screen and opens the login screen.
        assertEquals("是否退出手遊精靈會員登入", Ui.nextDialog(() -> Ui.tap(account, R.id.right_2_txt)));
        Ui.dialogTap(R.id.button1);
        assertNull(LoginUserCache.getInstance().getLoginUser());
        assertTrue(account.isFinishing());
        Ui.follow(account, LoginAndRegActivity.class);
        // The main screen, still open, switches its title button back to the login label.
        assertEquals("登入", Ui.text(main, R.id.right_2_txt));
    }
}
