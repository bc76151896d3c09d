/*
 * Tests the tasks tab of the main screen and the task screens it starts, against the in-process
 * backend. openTaskTab opens the main screen on the tasks tab and waits for all eleven task rows.
 * It stores the activity and list in fields that rowViews and tap then read, so it must run before
 * either. tap clicks a row by its title and returns the intent it started; open builds that screen
 * from the intent, and dialogSaying waits for a dialog with an exact message. Server data under
 * the tasks node is edited before screens open to shape what they load. Gold balances are read
 * back from the server to check each payout.
 */
package com.cydarex.gamespirit.module.main;

import static com.cydarex.gamespirit.Backend.golds;
import static com.cydarex.gamespirit.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameTask;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;
import com.cydarex.gamespirit.module.account.UpdatePhoneActivity;
import com.cydarex.gamespirit.module.daleto.DaletoMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The tasks tab's jobs on the backend replacement, driven through the screens. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /**
     * Set by openTaskTab and replaced each time it runs; tap reads it to fetch the started intent.
     */
    private GamesMainActivity main;
    private ListView taskList;

    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    /**
     * Live server data; edits before opening a screen change what that screen loads.
     */
    private static JSONObject tasks() {
        return Backend.server().data.getJSONObject("tasks");
    }

    private void openTaskTabAs(String username) {
        Backend.loginAs(username);
        openTaskTab();
    }

    /** The tasks tab, once the whole list (2 offers, 4 server tasks, 5 special rows) has arrived. */
    private void openTaskTab() {
        // The Tag extra 2 opens the tasks tab; the delisted-task screen sends the same extra back
        // to return there.
        main = Robolectric.buildActivity(GamesMainActivity.class, new Intent().putExtra("Tag", 2)).setup().get();
        View tab = main.getSupportFragmentManager().findFragmentByTag(GameTaskFragment.class.getName()).getView();
        taskList = (ListView) tab.findViewById(R.id.taskListView);
        // 2 offers + 4 server tasks + 5 special rows = 11 GameTask rows.
        Backend.waitFor("the task list", () -> rowViews().size() == 11);
    }

    private List<View> rowViews() {
        List<View> views = new ArrayList<View>();
        ListAdapter adapter = taskList.getAdapter();
        // While the adapter is still null the list comes back empty, so waitFor keeps polling
        // instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Items that are not GameTask are skipped, so an index into this list can differ from
            // the adapter position.
            if (adapter.getItem(i) instanceof GameTask) {
                // A null convertView makes the adapter inflate a new row each call, so these views
                // are not shared with the ListView.
                views.add(adapter.getView(i, null, taskList));
            }
        }
        return views;
    }

    /** Taps the row of that name and gives back the screen it starts. */
    private Intent tap(String name) {
        for (View row : rowViews()) {
            if (text(row, R.id.game_name_tv).equals(name)) {
                // The click goes to the row's container view, which carries the row's tap
                // handling.
                row.findViewById(R.id.container).performClick();
                // getNextStartedActivity consumes the intent, so each tap returns only its own
                // start.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // Fails early if the tap routed to a different screen than the test expects to build.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static Dialog dialogSaying(String message) {
        // Polls until the newest dialog is showing with exactly this message. Messages are
        // compared in full, so a changed wording fails the wait.
        Backend.waitFor("a dialog saying " + message, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(text(ShadowDialog.getLatestDialog().findViewById(R.id.message), R.id.message)));
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        // Runs what the button click posted before the test continues.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void taskListShowsOffersServerTasksAndSpecialRowsAndRoutesTaps() {
        Backend.loginAs("player01");
        // Marks task 12 as done for player01 before the list loads; one server task row is
        // expected to read 已完成.
        tasks().put("state", JSONObject.parseObject("{\"player01\": {\"done\": [\"12\"]}}"));
        openTaskTab();
        List<View> rows = rowViews();
        // Order on screen: the two offers, then the server tasks in their four states (run, done,
        // paused, delisted), then the five special rows.
        String[][] expected = {
                {"魔法學院(台灣)", "25金幣", "執行"}, {"海島農場(香港)", "15金幣", "執行"},
                {"下載《星海傳說》", "30金幣", "執行"}, {"下載《龍騎快跑》", "20金幣", "已完成"},
                {"下載《三國名將》", "15金幣", "暂停"}, {"下載《方塊消消樂》", "10金幣", "已下架"},
                {"對遊戲精靈粉絲團按贊", "5金幣", "執行"}, {"邀請新用戶", "10金幣", "執行"},
                {"每日簽到", "1金幣", "執行"}, {"大樂透特別號猜猜猜", "0金幣", "執行"}, {"精靈老虎機", "0金幣", "執行"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(rows.get(i), R.id.game_name_tv));
            assertEquals(expected[i][1], text(rows.get(i), R.id.task_unifcoin));
            assertEquals(expected[i][2], text(rows.get(i), R.id.task_status));
        }
        assertEquals("已有12人領取", text(rows.get(2), R.id.task_processnumber));
        assertEquals("已簽到40人次", text(rows.get(8), R.id.task_processnumber));
        // scrolling reuses row views: an offer row drawn into the view the 大樂透 row used shows its price
        assertEquals(View.GONE, rows.get(9).findViewById(R.id.task_unifcoin).getVisibility());
        int offer = 0;
        // Finds the adapter position of the first GameTask, since non-task items may come before
        // it.
        while (!(taskList.getAdapter().getItem(offer) instanceof GameTask)) {
            offer++;
        }
        View reused = taskList.getAdapter().getView(offer, rows.get(9), taskList);
        assertEquals("魔法學院(台灣)", text(reused, R.id.game_name_tv));
        assertEquals(View.VISIBLE, reused.findViewById(R.id.task_unifcoin).getVisibility());
        // and the 每日簽到 row drawn into the view an offer row used (no claim count) shows its count
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.task_processnumber).getVisibility());
        // offer + 8 reaches 每日簽到, the ninth task row, assuming no non-task items sit between the
        // rows.
        View sign = taskList.getAdapter().getView(offer + 8, rows.get(0), taskList);
        assertEquals("已簽到40人次", text(sign, R.id.task_processnumber));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.task_processnumber).getVisibility());
        final android.widget.GridView topGames = (android.widget.GridView) main.findViewById(R.id.ruleGridView);
        // The top-games grid loads separately from the list and must hold five entries.
        Backend.waitFor("the top five games", () -> topGames.getAdapter() != null && topGames.getCount() == 5);

        Intent detail = tap("下載《星海傳說》");
        assertEquals(GameTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the whole GameTask as a serializable extra.
        assertEquals("com.example.starsea", ((GameTask) detail.getSerializableExtra("gameTask")).getPackid());
        assertEquals(DaletoMainActivity.class.getName(), tap("大樂透特別號猜猜猜").getComponent().getClassName());
        assertEquals(SlotMachineActivity.class.getName(), tap("精靈老虎機").getComponent().getClassName());
    }

    @Test
    public void tapsWithoutLoginOrBoundPhoneAreRedirected() {
        // With no login, a task tap goes to the login screen.
        openTaskTab();
        assertEquals(LoginAndRegActivity.class.getName(), tap("下載《星海傳說》").getComponent().getClassName());

        Backend.loginAs("newbie02");
        // newbie02 is logged in but every one of these rows redirects to phone binding, so the
        // test treats the account as having no bound phone.
        for (String name : new String[] {"下載《星海傳說》", "魔法學院(台灣)", "對遊戲精靈粉絲團按贊", "邀請新用戶"}) {
            assertEquals(UpdatePhoneActivity.class.getName(), tap(name).getComponent().getClassName());
        }
        SignDetailActivity sign = open(SignDetailActivity.class, tap("每日簽到")).get();
        sign.findViewById(R.id.task_detail_claim_button).performClick();
        assertEquals(UpdatePhoneActivity.class.getName(),
                shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        // Sign-in was also redirected, so newbie02 keeps its 10 gold.
        assertEquals(10, golds("newbie02"));
    }

    @Test
    public void taskScreensStillOpenAfterALogoutSendTheGuestToLogIn() {
        openTaskTabAs("player01");
        Intent fanPage = tap("對遊戲精靈粉絲團按贊");
        Intent delisted = tap("下載《方塊消消樂》");
        Intent sign = tap("每日簽到");
        // The intents were captured while logged in; logging out now tests screens opened without
        // a login.
        LoginUserCache.getInstance().clearLoginUser();

        GameFaceBookDetailActivity fb = open(GameFaceBookDetailActivity.class, fanPage).get();
        TextView take = (TextView) fb.findViewById(R.id.text_action);
        // The button starts disabled and becomes enabled only after the task state loads.
        Backend.waitFor("the task state", () -> take.isEnabled() && "領取任務".equals(take.getText().toString()));
        take.performClick();
        assertEquals(LoginAndRegActivity.class.getName(), shadowOf(fb).getNextStartedActivity().getComponent().getClassName());

        GameTaskDetailActivity detail = open(GameTaskDetailActivity.class, delisted).get();
        // A delisted task is refused before any login check, and button2 returns to the main
        // screen.
        press(dialogSaying("該任務已下架"), R.id.button2);
        assertEquals(GamesMainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        SignDetailActivity signIn = open(SignDetailActivity.class, sign).get();
        TextView button = (TextView) signIn.findViewById(R.id.task_detail_claim_button);
        button.performClick();
        assertEquals(LoginAndRegActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        Backend.loginAs("player01");
        // After logging back in, the same button signs in directly: 120 + 1 = 121.
        button.performClick();
        press(dialogSaying("簽到成功，獲得1金幣"), R.id.button2);
        assertEquals("已簽到", button.getText().toString());
        assertEquals(121, golds("player01"));
    }

    @Test
    public void noticeTitleOpensTheNotice() {
        // The notice is set on the server before the tab opens, so its title shows there.
        tasks().getJSONObject("notice").put("title", "停機公告");
        tasks().getJSONObject("notice").put("content", "六月一日凌晨停機維護兩小時。");
        openTaskTab();
        TextView title = (TextView) main.findViewById(R.id.title);
        Backend.waitFor("the notice title", () -> "停機公告".equals(title.getText().toString()));
        title.performClick();
        GamePublicAdwordsActivity notice = open(GamePublicAdwordsActivity.class,
                shadowOf(main).getNextStartedActivity()).get();
        assertEquals("停機公告", text(notice.findViewById(R.id.titleText), R.id.titleText));
        assertEquals("2024-05-01", text(notice.findViewById(R.id.addtimeText), R.id.addtimeText));
        assertEquals("六月一日凌晨停機維護兩小時。", text(notice.findViewById(R.id.contentText), R.id.contentText));
    }

    @Test
    public void downloadTaskPaysItsGoldOnceAfterTheGameIsInstalled() {
        openTaskTabAs("player01");
        // The controller is kept so the screen can be paused and resumed after the install below.
        ActivityController<GameTaskDetailActivity> screen = open(GameTaskDetailActivity.class, tap("下載《星海傳說》"));
        GameTaskDetailActivity detail = screen.get();
        TextView button = (TextView) detail.findViewById(R.id.action_button);
        assertEquals("領取任務", button.getText().toString());

        button.performClick();
        // Pressing button1 sends the player to the store page for the task's package.
        press(dialogSaying("任務領取成功！你將前往GOOGLE PLAY商店下載該應用！任務保留時間有20分鐘，下載完畢請回到本應用領取獎勵。"),
                R.id.button1);
        assertEquals("market://details?id=com.example.starsea", shadowOf(detail).getNextStartedActivity().getDataString());
        // Just after claiming, the 20-minute hold has started, so the countdown reads 19 minutes
        // and some seconds.
        assertTrue(text(detail.findViewById(R.id.status_text), R.id.status_text).matches("倒計時\\(19分\\d+秒\\)\\.\\.\\."));

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.starsea";
        shadowOf(detail.getPackageManager()).installPackage(game);
        // Pause then resume makes the screen check again for the installed package and switch to
        // the reward button.
        screen.pause().resume();
        assertEquals("領取獎勵", button.getText().toString());
        button.performClick();
        press(dialogSaying("領取成功，獲得30金幣"), R.id.button1);
        assertTrue(detail.isFinishing());
        // 120 + 30 = 150.
        assertEquals(150, golds("player01"));

        // the same task again: the server refuses and pays nothing more
        GameTaskDetailActivity again = open(GameTaskDetailActivity.class, tap("下載《星海傳說》")).get();
        again.findViewById(R.id.action_button).performClick();
        dialogSaying("您已完成該任務，不能重複領取");
        assertEquals(150, golds("player01"));
    }

    @Test
    public void taskDetailRefusesDelistedPreinstalledAndPausedTasks() {
        openTaskTabAs("player01");
        GameTaskDetailActivity delisted = open(GameTaskDetailActivity.class, tap("下載《方塊消消樂》")).get();
        press(dialogSaying("該任務已下架"), R.id.button2);
        Intent back = shadowOf(delisted).getNextStartedActivity();
        assertEquals(GamesMainActivity.class.getName(), back.getComponent().getClassName());
        // The return intent reopens the main screen on the tasks tab.
        assertEquals(2, back.getIntExtra("Tag", 0));

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.dragonrun";
        // Installed before the detail screen opens, so the screen finds the game already on the
        // device.
        shadowOf(main.getPackageManager()).installPackage(game);
        TextView installed = (TextView) open(GameTaskDetailActivity.class, tap("下載《龍騎快跑》")).get()
                .findViewById(R.id.action_button);
        assertEquals("您的設備已安裝該遊戲", installed.getText().toString());
        assertFalse(installed.isEnabled());

        TextView paused = (TextView) open(GameTaskDetailActivity.class, tap("下載《三國名將》")).get()
                .findViewById(R.id.action_button);
        // A paused task gets a disabled button with a notice instead of a claim.
        assertEquals("该任务已暂停", paused.getText().toString());
        assertFalse(paused.isEnabled());
    }

    @Test
    public void offerOpensItsLinkAndPaysItsPointsOncePerUser() {
        openTaskTabAs("player01");
        OtherGameTaskDetailActivity offer = open(OtherGameTaskDetailActivity.class, tap("魔法學院(台灣)")).get();
        TextView button = (TextView) offer.findViewById(R.id.task_detail_claim_button);
        // The first click switches the button to claim at once, but the link opens asynchronously,
        // hence the wait below.
        button.performClick();
        assertEquals("領取獎勵", button.getText().toString());
        Backend.waitFor("the offer link", () -> shadowOf(offer).peekNextStartedActivity() != null);
        assertEquals("http://appdriver.asia/click/501", shadowOf(offer).getNextStartedActivity().getDataString());

        button.performClick();
        dialogSaying("領取成功，獲得25金幣");
        assertEquals("已領取獎勵", button.getText().toString());
        assertFalse(button.isEnabled());
        // 120 + 25 = 145.
        assertEquals(145, golds("player01"));

        OtherGameTaskDetailActivity again = open(OtherGameTaskDetailActivity.class, tap("魔法學院(台灣)")).get();
        TextView second = (TextView) again.findViewById(R.id.task_detail_claim_button);
        // On a fresh screen the first click opens the link again and the second asks to claim; the
        // server refuses, and the button returns to its start text.
        second.performClick();
        second.performClick();
        dialogSaying("您已領取過該任務獎勵");
        assertEquals("領取任務", second.getText().toString());
        assertEquals(145, golds("player01"));
    }

    @Test
    public void fanPageTaskOpensThePageAndPaysOnce() {
        openTaskTabAs("player01");
        Intent start = tap("對遊戲精靈粉絲團按贊");
        GameFaceBookDetailActivity fb = open(GameFaceBookDetailActivity.class, start).get();
        TextView button = (TextView) fb.findViewById(R.id.text_action);
        Backend.waitFor("the task state", () -> button.isEnabled() && "領取任務".equals(button.getText().toString()));
        button.performClick();
        // The link carries the username.
        assertEquals("http://www.portal.example/fanpage?player01", shadowOf(fb).getNextStartedActivity().getDataString());
        assertEquals("領取獎勵", button.getText().toString());
        button.performClick();
        dialogSaying("領取成功，獲得5金幣");
        assertFalse(button.isEnabled());
        // 120 + 5 = 125.
        assertEquals(125, golds("player01"));

        TextView again = (TextView) open(GameFaceBookDetailActivity.class, start).get().findViewById(R.id.text_action);
        // Reopening from the same intent loads the done state from the server, so the button ends
        // disabled.
        Backend.waitFor("the done state", () -> "已完成該任務".equals(again.getText().toString()));
        assertFalse(again.isEnabled());
    }

    @Test
    public void inviteScreenShowsTheCodeAndSharesIt() {
        // The invite code is set on the server record before the tab opens.
        Backend.server().user("player01").put("invitecode", "FRIEND88");
        openTaskTabAs("player01");
        GameInvitUserActivity invite = open(GameInvitUserActivity.class, tap("邀請新用戶")).get();
        TextView code = (TextView) invite.findViewById(R.id.invite_code_text);
        Backend.waitFor("the invite code", () -> "FRIEND88".equals(code.getText().toString()));
        // The remark shown is the second special task's remark from server data.
        assertEquals(tasks().getJSONArray("special").getJSONObject(1).getString("remark"),
                text(invite.findViewById(R.id.remark_text), R.id.remark_text));

        // Sharing targets one given package, which must be set on the share intent.
        Intent share = Backend.shareFromTitleButton(invite, "com.example.messenger");
        assertEquals("com.example.messenger", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("註冊時輸入邀請碼：FRIEND88就可以馬上獲得 10金幣 喔~！"));
    }

    @Test
    public void dailySignInPaysOnceADay() {
        openTaskTabAs("player01");
        Intent start = tap("每日簽到");
        SignDetailActivity sign = open(SignDetailActivity.class, start).get();
        TextView button = (TextView) sign.findViewById(R.id.task_detail_claim_button);
        assertEquals("按此簽到", button.getText().toString());
        button.performClick();
        // Button1 of the success dialog opens the account screen.
        press(dialogSaying("簽到成功，獲得1金幣"), R.id.button1);
        assertEquals("已簽到", button.getText().toString());
        assertEquals(121, golds("player01"));
        assertEquals("com.cydarex.gamespirit.module.account.AccountActivity",
                shadowOf(sign).getNextStartedActivity().getComponent().getClassName());

        // a second time that day: this phone remembers it, and the server refuses it from another
        button.performClick();
        press(dialogSaying("您今天已經簽到"), R.id.button1);
        // Clearing the game preferences wipes the phone's memory, so the next refusal must come
        // from the server.
        sign.getSharedPreferences("game", 0).edit().clear().commit();
        TextView other = (TextView) open(SignDetailActivity.class, start).get().findViewById(R.id.task_detail_claim_button);
        other.performClick();
        dialogSaying("您今天已經簽到");
        assertEquals(121, golds("player01"));
        openTaskTab();
        // The sign-in count went from 40 to 41 after the one paid sign-in.
        assertEquals("已簽到41人次", text(rowViews().get(8), R.id.task_processnumber));

        // the next day this phone offers signing in again
        sign.getSharedPreferences("game", 0).edit().putBoolean("is_signplayer01", true)
                .putLong("sign_timeplayer01", System.currentTimeMillis() - 86400000L).commit();
        TextView nextDay = (TextView) open(SignDetailActivity.class, start).get().findViewById(R.id.task_detail_claim_button);
        assertEquals("按此簽到", nextDay.getText().toString());
    }
}
