/*
 * Robolectric tests cover the lottery screen: placing bets, the checks before a bet, and a bet
 * tapped before the open period has loaded. They also cover the past draws, my bets and rules
 * tabs. Each test starts the local portal server, logs a user in and builds the activity, waiting
 * for the open period before acting. Helpers tap number cells in the grid, tap bet and read the
 * server's answer dialog, and read list rows with the header offset removed. Gold is checked on
 * the server through Backend.golds, at 2 gold per bet.
 */
package com.cydarex.gamespirit.module.daleto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.module.daleto.bet.DaletoBetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DaletoMainActivityTest {
    /**
     * Set by open or directly by a test, and read by every helper below.
     */
    private DaletoMainActivity activity;

    @Before
    public void backend() throws Exception {
        Backend.start();
        // selectedBetId is static, so each test sets it back to 0 before the screen is built.
        DaletoBetFragment.selectedBetId = 0;
    }

    /** Opens the lottery as the user and waits for the open period on the bet tab. */
    private void open(String username) {
        Backend.loginAs(username);
        activity = Robolectric.buildActivity(DaletoMainActivity.class).setup().get();
        // The period number appears only after the period request returns, and a bet tapped before
        // that is refused.
        Backend.waitFor("the open period", () -> text(R.id.tvGameIssue).length() > 0);
    }

    private String text(int id) {
        return Backend.text(activity, id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void pick(String number) {
        GridView grid = (GridView) activity.findViewById(R.id.gvNumbers);
        // Only cells laid out as grid children are searched; the test fails if no cell shows the
        // number.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i).findViewById(R.id.daleto_number_default);
            if (cell.getText().toString().equals(number)) {
                cell.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        fail("no cell " + number);
    }

    /** Taps bet and gives the message of the server's answer, closing its dialog. */
    private String bet() {
        // Kept so the answer dialog can be told apart from any dialog that was already open.
        Dialog before = ShadowDialog.getLatestDialog();
        click(R.id.tvBet);
        // the loading dialog first, then the answer with its button
        Backend.waitFor("the bet's answer", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.button1) != null);
        Dialog answer = ShadowDialog.getLatestDialog();
        // Read before the tap, because the tap closes the dialog.
        String msg = Backend.text(answer.getWindow().getDecorView(), R.id.message);
        answer.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        return msg;
    }

    /** Shows a tab and waits until its list has at least the given rows. */
    private ListView list(int tab, int listId, int rows) {
        click(tab);
        ListView list = (ListView) activity.findViewById(listId);
        // The adapter is set and filled by an asynchronous reply, so the helper waits for both.
        Backend.waitFor("the list", () -> list.getAdapter() != null && rows(list) >= rows);
        return list;
    }

    private static int rows(ListView list) {
        // The list count includes header and footer views, which are taken off to leave data rows
        // only.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int i) {
        // Callers pass data-row indexes; adding the header count turns them into adapter
        // positions.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** The numbers and bets of a my-bets row, e.g. "07:3 23:5". */
    private static String bets(View row) {
        // Both layouts hold one child per bet line in the same order, so the i-th number pairs
        // with the i-th count.
        ViewGroup numbers = (ViewGroup) row.findViewById(R.id.mydaleto_buyno_layout);
        ViewGroup counts = (ViewGroup) row.findViewById(R.id.mydaleto_buybets_layout);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < numbers.getChildCount(); i++) {
            lines.append(i == 0 ? "" : " ").append(Backend.text(numbers.getChildAt(i), R.id.daleto_buyno_text))
                    .append(':').append(Backend.text(counts.getChildAt(i), R.id.daleto_buybets_text));
        }
        return lines.toString();
    }

    @Test
    public void twoBetsOnTwoNumbersCostTwoGoldABetAndShowInMyBets() {
        open("player01");
        assertEquals("第115006期", text(R.id.tvGameIssue));
        assertEquals("投注截止時間:2026-12-18 18:00", text(R.id.tvEndTime));
        assertEquals("依據台灣大樂透 2026-12-18 開獎特別號", text(R.id.tvDrawDate));
        assertEquals("當前獎金池:300", text(R.id.tvPrizePool));

        pick("07");
        // Two taps raise the amount from 1 to 3, so 3 bets at 2 gold cost 6.
        click(R.id.tvAdd1);
        click(R.id.tvAdd1);
        assertEquals("共 6 金幣", text(R.id.tvTotalAmount));
        assertEquals("投注成功！第115006期 07號 3注，共 6 金幣", bet());
        // player01 starts with 120 gold: 120 minus 6 is 114, and the 5 bets on 23 then cost 10
        // more, leaving 104.
        assertEquals(114, Backend.golds("player01"));
        // After a successful bet the amount goes back to 1, so the total shows 2.
        assertEquals("1", text(R.id.etAmount));
        assertEquals("共 2 金幣", text(R.id.tvTotalAmount));

        pick("23");
        ((TextView) activity.findViewById(R.id.etAmount)).setText("5");
        assertEquals("共 10 金幣", text(R.id.tvTotalAmount));
        assertEquals("投注成功！第115006期 23號 5注，共 10 金幣", bet());
        assertEquals(104, Backend.golds("player01"));

        // The newest my-bets row lists both lines under the open period, which has no result yet.
        View mine = row(list(R.id.daleto_tab_mybets, R.id.lvDrawResults, 3), 0);
        assertEquals("115006", Backend.text(mine, R.id.daleto_no));
        assertEquals("未開獎", Backend.text(mine, R.id.mydaleto_result));
        assertEquals("07:3 23:5", bets(mine));
    }

    @Test
    public void aBetNeedsANumberAnAmountAndTheGold() {
        open("newbie02");
        // These checks run before any request, in this order: no number, an empty amount, a zero
        // amount.
        click(R.id.tvBet);
        assertEquals("請選擇投注號碼", ShadowToast.getTextOfLatestToast());
        pick("07");
        TextView amount = (TextView) activity.findViewById(R.id.etAmount);
        amount.setText("");
        click(R.id.tvBet);
        assertEquals("請輸入投注數", ShadowToast.getTextOfLatestToast());
        // Subtracting from an empty amount gives 0, which is refused with its own message.
        click(R.id.tvSubtract);
        assertEquals("0", amount.getText().toString());
        click(R.id.tvBet);
        assertEquals("請輸入投注數量", ShadowToast.getTextOfLatestToast());

        amount.setText("6");
        // newbie02 has 10 gold and 6 bets need 12, so the server refuses; neither the gold nor the
        // typed amount changes.
        assertEquals("金幣不足，6 注需要 12 金幣", bet());
        assertEquals(10, Backend.golds("newbie02"));
        assertEquals("6", amount.getText().toString());
    }

    @Test
    public void aBetTappedBeforeTheOpenPeriodArrivesIsRefused() {
        Backend.loginAs("player01");
        // the backend answers nothing while the test holds it
        synchronized (Backend.server()) {
            activity = Robolectric.buildActivity(DaletoMainActivity.class).setup().get();
            pick("07");
            click(R.id.tvBet);
            // With no period loaded, the bet is refused with a toast and no answer dialog.
            assertEquals("當前期次未獲取，請稍後再試", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void pastDrawsPageByFifteenMyBetsShowTheirResultsAndTheRulesShow() {
        JSONArray periods = Backend.server().data.getJSONObject("lottery").getJSONObject("daleto")
                .getJSONArray("periods");
        // Adds 16 drawn periods, from 115002 down to 114987, each with special number 10 and a
        // pool of 100.
        for (int no = 115002; no > 114986; no--) {
            JSONObject drawn = new JSONObject();
            drawn.put("no", String.valueOf(no));
            drawn.put("status", 1);
            drawn.put("win_special_no", "10");
            drawn.put("prize_pool", 100);
            periods.add(drawn);
        }
        open("player01");

        ListView draws = list(R.id.daleto_tab_history, R.id.elvTickets, 15);
        // The history holds twenty periods in all, 115006 down to 114987, and the first page stops
        // at 15.
        assertEquals(15, rows(draws));
        assertEquals("115006 正在投注", Backend.text(row(draws, 0), R.id.daleto_no) + " " + Backend.text(row(draws, 0), R.id.daleto_status));
        View drawn = row(draws, 1);
        assertEquals("115005 已開獎 23", Backend.text(drawn, R.id.daleto_no) + " " + Backend.text(drawn, R.id.daleto_status)
                + " " + Backend.text(drawn, R.id.daleto_win_special_no));
        assertEquals("6 40", Backend.text(drawn, R.id.daleto_win_bets) + " " + Backend.text(drawn, R.id.daleto_each_prize));
        // scrolled to the end and come to rest
        draws.setSelection(draws.getCount() - 1);
        ShadowLooper.idleMainLooper();
        ((AbsListView.OnScrollListener) draws).onScrollStateChanged(draws, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Backend.waitFor("the second page", () -> rows(draws) == 20);
        // The twentieth row is the oldest period added above.
        assertEquals("114987", Backend.text(row(draws, 19), R.id.daleto_no));

        ListView mine = list(R.id.daleto_tab_mybets, R.id.lvDrawResults, 2);
        View won = row(mine, 0);
        // 115005 drew 23, so the 2 bets on 23 won 40 each, matching the 80 shown, and the bet on
        // 08 won nothing.
        assertEquals("115005 中獎 23:2 08:1", Backend.text(won, R.id.daleto_no) + " " + Backend.text(won, R.id.mydaleto_result) + " " + bets(won));
        assertEquals("40 80", Backend.text(won, R.id.daleto_each_prize) + " " + Backend.text(won, R.id.daleto_prize_pool));
        View lost = row(mine, 1);
        // A period with no winning bet shows 0 in the same field.
        assertEquals("115004 未中獎 12:3 0", Backend.text(lost, R.id.daleto_no) + " " + Backend.text(lost, R.id.mydaleto_result)
                + " " + bets(lost) + " " + Backend.text(lost, R.id.daleto_prize_pool));

        click(R.id.daleto_tab_rules);
        // The rules load into a WebView, and the loading view is hidden once they are in.
        Backend.waitFor("the rules", () -> activity.findViewById(R.id.llLoading).getVisibility() == View.GONE);
        // Taken from the WebView shadow's last loadDataWithBaseURL call; the text must state the
        // 2-gold cost per bet.
        String rules = shadowOf((WebView) activity.findViewById(R.id.wvDaletoHelp)).getLastLoadDataWithBaseURL().data;
        assertTrue(rules, rules.contains("每注 2 金幣"));
    }
}
