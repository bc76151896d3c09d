/*
 * Walks the account screen's about tab through the real UI against the backend replacement, with
 * player01 logged in before each test. The feedback tests type into the contact screen, submit,
 * and read what the server stored. The update test taps the version row, answers the dialog and
 * checks the started intent. Between taps it changes the server's version entry to reach the other
 * outcomes. Ui drives the taps, typing, toasts and dialogs.
 */
package com.cydarex.gamespirit.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import portal.PortalServer;

/** The account screen's fourth tab: A10 feedback, A11 the user agreement, A12 the update check. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private PortalServer server;
    private AccountActivity account;

    @Before
    public void aboutTab() throws Exception {
        // start gives the server its data afresh each time, so the feedback list starts empty and
        // getJSONObject(0) below is this test's own entry.
        server = Backend.start();
        Backend.loginAs("player01");
        account = Ui.start(AccountActivity.class);
        Ui.tap(account, R.id.account_radio_btn4);
    }

    @Test
    public void a10SendFeedbackWithAScreenshotFromTheAlbumThenWait() throws Exception {
        Ui.storage();
        Ui.tap(account, R.id.helpCenter);
        ContactMeActivity screen = Ui.follow(account, ContactMeActivity.class);
        Ui.type(screen, R.id.contact_me_title_edit, "闖關");
        // A submit with a title but no content is refused with this toast.
        assertEquals("請輸入反饋內容", Ui.nextToast(() -> Ui.tap(screen, R.id.contact_me_submit_btn)));

        // Opens the picture choice, taps the album option and returns the intent started for it.
        Intent album = Ui.choosePicture(screen, R.id.contact_me_choose_photo_btn, R.id.button2, "從相冊選擇");
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File shot = File.createTempFile("shot", ".jpg");
        AccountScreenTest.photo(shot.getPath());
        // Hands the temp image back as the album's result. The preview is set after this call
        // returns, so the test waits until imagePath is filled.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        Backend.waitFor("the preview", () -> screen.imagePath != null);

        Ui.type(screen, R.id.contact_me_content_edit, "第3關/第4關 卡住了，怎麼過?");
        // Submitting now shows a thank-you dialog, and its confirm button finishes the contact
        // screen.
        assertEquals("感謝您的反饋，我們會盡快處理", Ui.nextDialog(() -> Ui.tap(screen, R.id.contact_me_submit_btn)));
        Ui.dialogTap(R.id.button1);
        assertTrue(screen.isFinishing());
        JSONObject sent = server.data.getJSONObject("account").getJSONArray("feedback").getJSONObject(0);
        assertEquals("player01", sent.getString("username"));
        assertEquals("闖關", sent.getString("title"));
        assertEquals("第3關/第4關 卡住了，怎麼過?", sent.getString("content"));
        // The stored image is a URL under the server's upload path, so the picture was uploaded
        // and not sent as a local path.
        assertTrue(sent.getString("img").startsWith("http://www.portal.example/upload/"));

        // A second send straight after the first is blocked with a toast when the help center is
        // tapped.
        assertEquals("剛剛已經發送過了，請休息一下，稍後再發。", Ui.nextToast(() -> Ui.tap(account, R.id.helpCenter)));
    }

    @Test
    public void a10SendFeedbackWithNoTitle() {
        Ui.tap(account, R.id.helpCenter);
        ContactMeActivity screen = Ui.follow(account, ContactMeActivity.class);
        Ui.type(screen, R.id.contact_me_content_edit, "希望增加夜間模式");
        assertEquals("感謝您的反饋，我們會盡快處理", Ui.nextDialog(() -> Ui.tap(screen, R.id.contact_me_submit_btn)));
        JSONObject sent = server.data.getJSONObject("account").getJSONArray("feedback").getJSONObject(0);
        // A missing title reaches the server as an empty string.
        assertEquals("", sent.getString("title"));
        assertEquals("希望增加夜間模式", sent.getString("content"));
    }

    @Test
    public void a11ReadTheUserAgreement() {
        Ui.tap(account, R.id.privicy);
        PrivicyActivity screen = Ui.follow(account, PrivicyActivity.class);
        assertEquals("用戶協議", Ui.text(screen, R.id.title_view));
    }

    @Test
    public void a12CheckForAnUpdate() {
        // The row shows V1.0, which the server's initial version entry treats as out of date.
        assertEquals("當前版本：V1.0", Ui.text(account, R.id.about));
        assertEquals("當前版本有更新，是否更新到新版本", Ui.nextDialog(() -> Ui.tap(account, R.id.about)));
        assertEquals("確定更新", Ui.dialogText(R.id.button1));
        Ui.dialogTap(R.id.button1);
        Intent download = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.portal.example/download/gamespirit-2.apk", download.getDataString());

        // Setting is_gp to "1" sends the update to the store's package instead of to a download
        // link.
        server.data.getJSONObject("account").getJSONObject("version").put("is_gp", "1");
        Ui.nextDialog(() -> Ui.tap(account, R.id.about));
        Ui.dialogTap(R.id.button1);
        assertEquals("com.android.vending", shadowOf(account).getNextStartedActivity().getComponent().getPackageName());

        // With ver set to "1", the installed version counts as current.
        server.data.getJSONObject("account").getJSONObject("version").put("ver", "1");
        assertEquals("您的版本已是最新版本", Ui.nextDialog(() -> Ui.tap(account, R.id.about)));

        // The version check gives the same answer with no user logged in.
        LoginUserCache.getInstance().clearLoginUser();
        assertEquals("您的版本已是最新版本", Ui.nextDialog(() -> Ui.tap(account, R.id.about)));
    }
}
