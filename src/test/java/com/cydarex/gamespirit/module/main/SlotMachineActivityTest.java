/*
 * Tests the slot machine screen against the in-process backend, driving it through taps and
 * dialogs as a player would. onlyPrize rewrites the server's prize table so the draw has a fixed
 * outcome. spin taps the button, checks the balance shown before the server answers, waits for the
 * result and lets the reel animation finish. answer then checks the result dialog and presses one
 * of its buttons. open waits for the winners list to arrive, and the seeded account player01
 * starts at 120 gold.
 */
package com.cydarex.gamespirit.module.main;

import static com.cydarex.gamespirit.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.WheelView;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SlotMachineActivityTest {
    @Before
    public void backend() throws Exception {
        // Runs before every test, so each test talks to a started backend.
        Backend.start();
    }

    /** Makes the draw certain: only the given code can come out (none: every spin loses). */
    private static void onlyPrize(String code) {
        // The tiger lottery node is the server data that the draw reads; changing it here takes
        // effect on the next spin.
        JSONObject tiger = Backend.server().data.getJSONObject("lottery").getJSONObject("tiger");
        for (Object o : tiger.getJSONArray("prizes")) {
            JSONObject prize = (JSONObject) o;
            // A matching code gets the whole outOf range and every other prize gets 0. With code
            // null, equals is false for every prize, so none can be drawn and each spin loses.
            prize.put("chance", prize.getString("code").equals(code) ? tiger.getIntValue("outOf") : 0);
        }
    }

    /** Taps spin, checks the balance shown at once, lets the reels run out and gives the dialog. */
    private static Dialog spin(SlotMachineActivity activity, String shownAtOnce) {
        // Clears the previous spin's result, so the wait below cannot pass on an old value.
        activity.result = null;
        Button spin = (Button) activity.findViewById(R.id.spinButton);
        spin.performClick();
        // The button stays disabled while a spin is in flight.
        assertFalse(spin.isEnabled());
        // The screen charges the stake before the server answers. In these tests a spin costs 2:
        // 120 becomes 118, and 218 becomes 216.
        assertEquals(shownAtOnce, text(activity, R.id.goldAmount));
        // The result arrives asynchronously, so the test polls activity.result rather than idling
        // once.
        Backend.waitFor("the spin's result", () -> activity.result != null);
        // Ten seconds of main-looper time lets the reels run out their animation and show the
        // result dialog.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        return ShadowDialog.getLatestDialog();
    }

    /** Checks the result dialog's message and the balance the screen then shows; presses a button. */
    private static void answer(SlotMachineActivity activity, Dialog dialog, String message, String golds, int button) {
        // The dialog's message view is looked up through its window's decor view, not through the
        // activity.
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.message));
        assertEquals(golds, text(activity, R.id.goldAmount));
        dialog.findViewById(button).performClick();
        // Runs whatever the button click posted to the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static SlotMachineActivity open() {
        SlotMachineActivity activity = Robolectric.buildActivity(SlotMachineActivity.class).setup().get();
        LinearLayout winners = (LinearLayout) activity.findViewById(R.id.messageBox);
        // The winners list loads asynchronously, and the tests read its first child, so open
        // returns only once at least one row exists.
        Backend.waitFor("the winners", () -> winners.getChildCount() > 0);
        return activity;
    }

    private static String firstWinner(SlotMachineActivity activity) {
        return ((TextView) ((LinearLayout) activity.findViewById(R.id.messageBox)).getChildAt(0)).getText().toString();
    }

    @Test
    public void twoSpinsPayByTheRulesStopTheReelsOnTheResultAndListTheWinner() {
        Backend.loginAs("player01");
        SlotMachineActivity activity = open();
        assertEquals("120", text(activity, R.id.goldAmount));
        // The first winner comes from the seeded server data, before any spin.
        assertEquals("恭喜 lucky88 獲得四獎 20 金幣", firstWinner(activity));

        activity.findViewById(R.id.tigerTips).performClick();
        // The rules screen is started by intent, so the test builds TigerTipsWebActivity from that
        // intent itself.
        Intent rules = shadowOf(activity).getNextStartedActivity();
        TigerTipsWebActivity tips = Robolectric.buildActivity(TigerTipsWebActivity.class, rules).setup().get();
        // The HTML is checked only after the loading layout is hidden, meaning the page data has
        // been loaded into the WebView.
        Backend.waitFor("the prize rules", () -> tips.loadingLayout.getVisibility() == View.GONE);
        String page = shadowOf(tips.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<td>二獎</td><td>100 金幣</td>"));

        onlyPrize("A");
        // 120 − 2 = 118 is shown at once; the win then adds 100 for 218.
        Dialog won = spin(activity, "118");
        // code A is tiger_2step: item 3, 4 and 2 of the three reels' strips
        int[] onA = {3, 4, 2};
        int[] wheels = {R.id.wheel1, R.id.wheel2, R.id.wheel3};
        for (int i = 0; i < 3; i++) {
            assertEquals(onA[i], ((WheelView) activity.findViewById(wheels[i])).getCurrentItem());
        }
        assertEquals("查看帳戶", text(won.getWindow().getDecorView(), R.id.button1));
        answer(activity, won, "恭喜您獲得二獎，獎勵 100 金幣！", "218", R.id.button2);
        // The win also updates the cached login user, not just the label.
        assertEquals("218", LoginUserCache.getInstance().getLoginUser().getGolds());
        assertTrue(activity.findViewById(R.id.spinButton).isEnabled());

        onlyPrize(null);
        // 218 − 2 = 216, and a loss adds nothing, so 216 stays after the dialog.
        Dialog lost = spin(activity, "216");
        answer(activity, lost, "很遺憾，沒有中獎，再接再厲！", "216", R.id.button1);
        assertEquals("216", Backend.server().user("player01").getString("golds"));
        // On the losing dialog, button1 finishes the slot machine screen.
        assertTrue(activity.isFinishing());

        SlotMachineActivity again = open();
        assertEquals("恭喜 player01 獲得二獎 100 金幣", firstWinner(again));
        // helpText joins the winners with three spaces, newest first.
        assertTrue(text(again, R.id.helpText).startsWith("恭喜 player01 獲得二獎 100 金幣   恭喜 lucky88"));
    }

    @Test
    public void aSpinAfterALogoutSendsTheGuestToLogIn() {
        Backend.loginAs("player01");
        SlotMachineActivity activity = open();
        // The user logs out after the screen opened, so the tap finds no login and must redirect
        // without charging.
        LoginUserCache.getInstance().clearLoginUser();
        activity.findViewById(R.id.spinButton).performClick();
        assertEquals("com.cydarex.gamespirit.module.account.LoginAndRegActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.spinButton).isEnabled());
        // The balance is unchanged at 120, so no stake was deducted.
        assertEquals("120", text(activity, R.id.goldAmount));
    }

    @Test
    public void aSpinWithoutEnoughGoldIsRefusedAndKeepsTheBalance() {
        // Golds are stored as a string on the server record and must be set before login so the
        // screen reads 1.
        Backend.server().user("newbie02").put("golds", "1");
        Backend.loginAs("newbie02");
        SlotMachineActivity activity = open();
        onlyPrize("Z");

        // The screen deducts the stake optimistically, 1 − 2 = −1, before the server refuses.
        Dialog refused = spin(activity, "-1");
        // After the refusal the balance shown goes back to 1.
        answer(activity, refused, "金幣不足", "1", R.id.button2);
        assertEquals("1", Backend.server().user("newbie02").getString("golds"));
        assertTrue(activity.findViewById(R.id.spinButton).isEnabled());
        // Unlike the losing dialog, this dialog's button2 leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
