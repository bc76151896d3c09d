/*
 * Robolectric tests drive the account screens against a local portal server: the account summary,
 * the password change, phone binding, the avatar upload and the three record tabs. Each test
 * starts the server fresh and logs a user in through Backend. It then types into and taps the real
 * activities. Results are read from the screens, dialogs, toasts, the login cache and the server's
 * own user data. Replies arrive asynchronously, so checks that depend on them go through
 * Backend.waitFor instead of asserting at once.
 */
package com.cydarex.gamespirit.module.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;

import portal.PortalServer;

/** A5 the account screen, A6 change password, A7 bind a phone, A8 change the avatar, A9 records. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {
    /**
     * Started before each test; tests edit its user data before a screen opens and read it back
     * afterwards to check what the screens sent.
     */
    private PortalServer server;

    @Before
    public void backend() throws Exception {
        server = Backend.start();
    }

    /**
     * Logs in first so the screen starts with a stored user, and returns the screen so later
     * checks can see whether it finishes.
     */
    private AccountActivity account(String username) {
        Backend.loginAs(username);
        return Ui.start(AccountActivity.class);
    }

    @Test
    public void a5TheAccountScreenShowsTheStoredUserAndLeadsToItsThreeChanges() {
        server.user("player01").put("golds", "150"); // changed since the login: the screen asks again
        AccountActivity screen = account("player01");
        // The gold line changes only once the screen's own request returns the server's 150, so
        // the test waits for it; the other lines come from the same stored user.
        Backend.waitFor("the user's info", () -> "剩餘金幣：150".equals(Ui.text(screen, R.id.account_info_golds)));
        assertEquals("用戶名稱：player01", Ui.text(screen, R.id.account_info_username));
        assertEquals("綁定手機號：0912345678", Ui.text(screen, R.id.account_info_phone));
        // The fetched user also replaces the cached one, so the cache reads 150 as well.
        assertEquals("150", LoginUserCache.getInstance().getLoginUser().getGolds());

        // Each button must start its own screen; follow throws if the latest started intent names
        // another class.
        Ui.tap(screen, R.id.update_pwd_btn);
        Ui.follow(screen, UpdatePwdActivity.class);
        Ui.tap(screen, R.id.update_phone_btn);
        Ui.follow(screen, UpdatePhoneActivity.class);
        Ui.tap(screen, R.id.update_avatar_btn);
        Ui.follow(screen, UpdatePersonPhotoActivity.class);
    }

    @Test
    public void a6ChangePasswordThenLogInAgain() {
        AccountActivity account = account("player01");
        // Started on its own while the account screen stays open, so the success path can check
        // that both screens finish.
        UpdatePwdActivity screen = Ui.start(UpdatePwdActivity.class);
        Ui.type(screen, R.id.phone_et, "0912345678");
        Ui.type(screen, R.id.old_pwd_et, "secret00");
        Ui.type(screen, R.id.regist_password_et, "secret07");
        Ui.type(screen, R.id.new_pwd1_et, "secret07");
        // secret00 is not the stored password (secret01), so the server refuses and the form must
        // stay open for another try.
        assertEquals("舊密碼錯誤", Ui.nextDialog(() -> Ui.tap(screen, R.id.submit_button)));
        Ui.dialogTap(R.id.button1);
        assertTrue(!screen.isFinishing());

        // Only the old password is retyped; the phone and both new-password fields keep their
        // earlier text.
        Ui.type(screen, R.id.old_pwd_et, "secret01");
        assertEquals("修改密碼成功，請重新登入", Ui.nextDialog(() -> Ui.tap(screen, R.id.submit_button)));
        Ui.dialogTap(R.id.button1);
        // On success the server holds the new password, the login is dropped from the cache, and
        // the flow returns to the login screen.
        assertEquals("secret07", server.user("player01").getString("password"));
        assertNull(LoginUserCache.getInstance().getLoginUser());
        assertTrue(screen.isFinishing() && account.isFinishing());
        Ui.follow(screen, LoginAndRegActivity.class);
    }

    @Test
    public void a7BindAPhoneWithAnSmsCode() {
        account("newbie02");
        UpdatePhoneActivity screen = Ui.start(UpdatePhoneActivity.class);
        // With an empty phone field the check fails before any request, so a toast comes back
        // rather than a dialog.
        assertEquals("請輸入手機號碼", Ui.nextToast(() -> Ui.tap(screen, R.id.get_code_btn)));
        Ui.type(screen, R.id.phone_et, "0912345678");
        // 0912345678 is already the phone bound to player01, as a5 shows, so the server refuses to
        // send a code.
        assertEquals("該手機號碼已被註冊", Ui.nextDialog(() -> Ui.tap(screen, R.id.get_code_btn)));
        Ui.dialogTap(R.id.button1);
        Ui.type(screen, R.id.phone_et, "0922333444");
        assertEquals("獲取驗證碼成功，請查收短信", Ui.nextToast(() -> Ui.tap(screen, R.id.get_code_btn)));

        // The code is looked up among the server's stored codes under editphone/886/0922333444,
        // the same action, region and phone the request used.
        Ui.type(screen, R.id.verify_code_et, Ui.smsCode("editphone", "886", "0922333444"));
        Ui.type(screen, R.id.regist_password_et, "secret02");
        assertEquals("綁定手機成功", Ui.nextDialog(() -> Ui.tap(screen, R.id.reg_button)));
        // The reply updates the cache, and that can land after the dialog appears, so the test
        // waits before closing the dialog.
        Backend.waitFor("the new phone in the cache",
                () -> "0922333444".equals(LoginUserCache.getInstance().getLoginUser().getPhone()));
        Ui.dialogTap(R.id.button1);
        assertTrue(screen.isFinishing());
        assertEquals("886", server.user("newbie02").getString("region"));
    }

    @Test
    public void a8ChangeTheAvatarWithAPhotoFromTheCamera() throws Exception {
        account("player01");
        // Gives the screen mounted storage whose parent folder exists, so the screen can create
        // its image folder.
        Ui.storage();
        UpdatePersonPhotoActivity screen = Ui.start(UpdatePersonPhotoActivity.class);
        // Uploading before any picture is chosen is refused with a toast.
        assertEquals("請選擇用戶頭像文件", Ui.nextToast(() -> Ui.tap(screen, R.id.upload_button)));

        // The first dialog button is the camera; the intent it starts carries in EXTRA_OUTPUT the
        // path where the camera is to write.
        Intent camera = Ui.choosePicture(screen, R.id.choose_button, R.id.button1, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a picture at that path and keeps its bytes to compare with what the server later
        // serves.
        byte[] photo = photo(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // RESULT_OK with no data intent, as a camera returns when it has written to EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // The preview is prepared after the result arrives, so the upload tap waits until
        // avatarUrl is set.
        Backend.waitFor("the preview", () -> screen.avatarUrl != null);

        assertEquals("修改頭像成功", Ui.nextDialog(() -> Ui.tap(screen, R.id.upload_button)));
        Ui.dialogTap(R.id.button1);
        assertTrue(screen.isFinishing());
        String avatar = LoginUserCache.getInstance().getLoginUser().getAvatar();
        assertEquals(server.user("player01").getString("avatar"), avatar);
        // The avatar URL is fetched with the local server as an HTTP proxy, so whatever host it
        // names is answered locally; the bytes must equal the photo written above.
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port()));
        try (InputStream in = new URL(avatar).openConnection(proxy).getInputStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void a8AnAlbumPictureReachesTheScreenStartedAnewWhileTheAlbumWasOpen() throws Exception {
        account("player01");
        Ui.storage();
        UpdatePersonPhotoActivity before = Ui.start(UpdatePersonPhotoActivity.class);
        Ui.tap(before, R.id.choose_button);
        Ui.dialogTap(R.id.button2);
        // The album's request code is kept so it can be handed to a different screen instance.
        int album = shadowOf(before).getNextStartedActivityForResult().requestCode;
        File shot = File.createTempFile("shot", ".jpg");
        photo(shot.getPath());

        // Android ended the app while the album was open: the picture comes to a new screen
        UpdatePersonPhotoActivity screen = Ui.start(UpdatePersonPhotoActivity.class);
        // Delivered straight to the new instance, which never started the album itself, so that
        // screen has to handle the result by its request code alone.
        screen.onActivityResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        Backend.waitFor("the preview", () -> screen.avatarUrl != null);
    }

    /** What the camera writes: a small picture at the path the chooser gave it. */
    static byte[] photo(String path) throws Exception {
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 40 bitmap at JPEG quality 90; the bytes returned are read back from
            // disk, exactly as they will be uploaded.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Files.readAllBytes(file.toPath());
    }

    /** The rows of a record list (its own adapter, without the list's refresh header and footer). */
    private static ListAdapter rows(Activity screen, int list) {
        ListAdapter adapter = ((ListView) screen.findViewById(list)).getAdapter();
        // Null while the list has no adapter yet; otherwise the header and footer make the list
        // wrap its adapter, and the inner one counts records only.
        return adapter == null ? null : ((HeaderViewListAdapter) adapter).getWrappedAdapter();
    }

    private static View row(Activity screen, int list, int position) {
        // The list gets its adapter only when the records arrive, so this waits before building a
        // view.
        Backend.waitFor("the records", () -> rows(screen, list) != null);
        // Builds a fresh view for the position with no recycled view, whether or not that row is
        // laid out.
        return rows(screen, list).getView(position, null, (ListView) screen.findViewById(list));
    }

    /** Opens a record tab, checks its newest row's title and taps the row (it shows its card). */
    private static void tapNewestRow(Activity screen, int tab, int list, String title) {
        Ui.tap(screen, tab);
        View row = row(screen, list, 0);
        assertEquals(title, Backend.text(row, R.id.changer_title_tv));
        row.findViewById(R.id.item_ll).performClick();
    }

    @Test
    public void a9TheThreeRecordTabsListTheUsersRecordsByType() {
        // Adds a newer 3-gold record to player01 before login, so the claim tab opens with two
        // rows and this one first.
        server.addGolds(server.user("player01"), 3, 1, "邀請新用戶：gamer03", "");
        AccountActivity screen = account("player01");
        // The claim tab is the one shown when the screen opens, so no tab is tapped first.
        View newest = row(screen, R.id.list_lingqu, 0);
        assertEquals(2, rows(screen, R.id.list_lingqu).getCount());
        assertEquals("邀請新用戶：gamer03", Backend.text(newest, R.id.receive_title_tv));
        assertEquals("3金幣", Backend.text(newest, R.id.receive_cash_tv));

        // The second and third tabs' newest rows each open a dialog; the second tab's dialog shows
        // the card number and the card password.
        tapNewestRow(screen, R.id.account_radio_btn2, R.id.mylist, "MyCard 50點");
        assertEquals("MC50-0001", Ui.dialogText(R.id.left_text));
        assertEquals("8833-2211-4455", Ui.dialogText(R.id.right_text));

        tapNewestRow(screen, R.id.account_radio_btn3, R.id.list_xubao, "新手禮包");
        assertEquals("兌換成功", Ui.dialogText(R.id.hint));
        assertEquals("GSP-2024-7788", Ui.dialogText(R.id.left_text));

        // A second login, as a user with no claim records; the screen shows the empty-data text
        // instead of rows.
        AccountActivity newbie = account("newbie02");
        Backend.waitFor("no claim records", () -> "暂无數據".equals(Ui.text(newbie, R.id.message2)));
    }
}
