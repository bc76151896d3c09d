/*
 * Covers the gift packs tab, the pack screen, the exchange shop tab and the exchange item screen
 * against the test backend. Tests edit the backend's data, open a screen by Tag or by a bean
 * carrying only an id, and wait for replies. Afterwards they check the user's gold and records on
 * the server as well as the UI. Dialogs are found through ShadowDialog.getLatestDialog(). List
 * rows are read through NewsTest's rows() and count(), which skip each list's header and footer.
 * The same two users recur: "player01" starts with 120 gold and "newbie02" with 10.
 */
package com.cydarex.gamespirit.module.main;

import static com.cydarex.gamespirit.Backend.golds;
import static com.cydarex.gamespirit.Backend.scrollToEnd;
import static com.cydarex.gamespirit.Backend.text;
import static com.cydarex.gamespirit.module.main.NewsTest.addCopies;
import static com.cydarex.gamespirit.module.main.NewsTest.count;
import static com.cydarex.gamespirit.module.main.NewsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.ChangerShopping;
import com.cydarex.gamespirit.common.bean.GameGift;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.module.account.AccountActivity;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GiftsTest {
    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    /**
     * Tag 3 opens the SearchFragment of gift packs and Tag 4 the GiftListFragment shop, as the
     * casts in the tests show.
     */
    private static GamesMainActivity mainTab(int tab) {
        return Robolectric.buildActivity(GamesMainActivity.class, new Intent().putExtra("Tag", tab)).setup().get();
    }

    /**
     * Each row is inflated fresh from the wrapped adapter, so index 0 is the first data row and
     * the list's header and footer are not included.
     */
    private static List<String> column(MyListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            texts.add(text(rows(list).getView(i, null, list), id));
        }
        return texts;
    }

    /** Taps the button and waits for the dialog of the reply (the one that holds idInDialog). */
    private static Dialog tapAndWait(View button, int idInDialog) {
        button.performClick();
        // All three conditions are needed: any other dialog that is showing without the wanted
        // view does not end the wait, and neither does a dialog that has already closed.
        Backend.waitFor("the reply's dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(idInDialog) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void packsArePagedFilteredByPriceAndSearchedByName() {
        // 12 more free packs: 17 in all, a full page and 2 more
        addCopies(Backend.server().data.getJSONObject("gifts").getJSONArray("packs"), 12, 100, "name", "免費禮包 ");
        GamesMainActivity activity = mainTab(3);
        SearchFragment packsTab = (SearchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SearchFragment.class.getName());
        // resultList, like the filter buttons and loadingLayout below, is read straight from the
        // fragment's fields.
        MyListView list = packsTab.resultList;
        // The five packs in the data plus 12 copies make 17, so the first reply fills a page of
        // 15.
        Backend.waitFor("the first page", () -> count(list) == 15);
        assertEquals("《龍域傳說》新手禮包", column(list, R.id.tv_title).get(0));
        assertEquals("[免費, 30金幣, 免費, 20金幣, 150金幣]", column(list, R.id.btn_price).subList(0, 5).toString());
        // Row 1 reports 2 left.
        assertEquals("剩餘 2 個", column(list, R.id.tv_subtitle).get(1));
        scrollToEnd(list);
        Backend.waitFor("the second page", () -> count(list) == 17);
        // Index 16 is the last of 17 rows, the copy with the highest number.
        assertEquals("免費禮包 12", column(list, R.id.tv_title).get(16));

        packsTab.filterSecondButton.performClick();
        // The second filter button shows only the three paid packs, in the data's order.
        Backend.waitFor("the paid packs", () -> count(list) == 3);
        assertEquals("[《星海戰記》VIP禮包, 《極速賽車》點卡禮包, 《三國群英》至尊禮包]", column(list, R.id.tv_title).toString());
        packsTab.filterThirdButton.performClick();
        // The third filter gives a first page of 10 rows, all priced "免費".
        Backend.waitFor("the free packs (a page of 10)", () -> count(list) == 10);
        assertEquals(10, Collections.frequency(column(list, R.id.btn_price), "免費"));

        EditText keyword = (EditText) packsTab.getView().findViewById(R.id.search_keyword);
        keyword.setText("星海");
        packsTab.getView().findViewById(R.id.search).performClick();
        Backend.waitFor("the search", () -> count(list) == 1);
        assertEquals("《星海戰記》VIP禮包", column(list, R.id.tv_title).get(0));
        rows(list).getView(0, null, list).findViewById(R.id.layout_container).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", ((GameGift) opened.getSerializableExtra("GIFT")).getId());

        // An empty keyword shows a toast and sends no request, so the single row from the last
        // search stays and is checked without waiting.
        keyword.setText("");
        packsTab.getView().findViewById(R.id.search).performClick();
        assertEquals("請輸入搜索關鍵字", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(list));

        // a keyword no pack has: the empty text covers the rows of the last search
        keyword.setText("無此禮包");
        packsTab.getView().findViewById(R.id.search).performClick();
        // The wait ends once the latest dialog has closed, meaning the reply has been handled;
        // only then do the empty layout and its text appear.
        Backend.waitFor("the empty search", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(packsTab.loadingLayout.isShown());
        assertEquals("暫無禮品兌換數據", text(packsTab.getView(), R.id.tab1_result_empty));
    }

    private static GiftDetailActivity packScreen(String id) {
        // The bean carries only an id; the screen fetches the rest, so the wait ends once the name
        // text is filled.
        GameGift gift = new GameGift();
        gift.setId(id);
        GiftDetailActivity screen = Robolectric.buildActivity(GiftDetailActivity.class,
                new Intent().putExtra("GIFT", gift)).setup().get();
        Backend.waitFor("the pack", () -> text(screen.findViewById(android.R.id.content), R.id.name_text).length() > 0);
        return screen;
    }

    @Test
    public void claimingAPackGivesItsCardNumberAndPinForItsPrice() {
        GiftDetailActivity screen = packScreen("4");
        assertEquals("《極速賽車》點卡禮包", ((TextView) screen.findViewById(R.id.name_text)).getText().toString());
        assertEquals("剩餘 2 個", ((TextView) screen.findViewById(R.id.remained_text)).getText().toString());
        View claim = screen.findViewById(R.id.exchange_button);
        // With no user logged in, claiming opens the login screen instead of sending a request.
        claim.performClick();
        assertEquals(LoginAndRegActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        Backend.loginAs("player01");
        // The dialog with left_text holds the card number on the left and the PIN on the right.
        Dialog card = tapAndWait(claim, R.id.left_text);
        assertEquals("領取成功", text(card.getWindow().getDecorView(), R.id.hint));
        assertEquals("RC100-55231", text(card.getWindow().getDecorView(), R.id.left_text));
        assertEquals("8842-1107", text(card.getWindow().getDecorView(), R.id.right_text));
        // The copy button beside the PIN puts it on the clipboard and writes a status text in the
        // dialog.
        card.findViewById(R.id.copy_text_right).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("8842-1107", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已成功複製到剪貼板", text(card.getWindow().getDecorView(), R.id.status_text));
        // Pack 4 costs 20 gold, so player01 drops from 120 to 100.
        assertEquals(100, golds("player01"));
        JSONObject record = Backend.server().user("player01").getJSONArray("records").getJSONObject(0);
        // The newest record is record 0; its type 3, -20 gold and detail text are joined with
        // spaces.
        assertEquals("3 -20 點卡卡號：RC100-55231點卡卡密：8842-1107",
                record.getString("type") + " " + record.getString("gold") + " " + record.getString("detail"));
    }

    @Test
    public void aClaimIsRefusedWhenTheGoldIsShortOrNoneIsLeft() {
        // newbie02 has 10 gold, which is less than pack 4's price of 20; pack 3 has no codes left.
        Backend.loginAs("newbie02");
        for (String[] c : new String[][] {{"4", "金幣不足，領取此禮包需要20金幣"}, {"3", "禮包已領取完"}}) {
            GiftDetailActivity screen = packScreen(c[0]);
            Dialog refused = tapAndWait(screen.findViewById(R.id.exchange_button), R.id.title_message);
            assertEquals(c[1], text(refused.getWindow().getDecorView(), R.id.message));
            // In both refusals, the dialog's first button leads to the login screen.
            refused.findViewById(R.id.button1).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(LoginAndRegActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // Neither refusal charges gold, and the pack at index 3 in the data keeps both of its
        // codes.
        assertEquals(10, golds("newbie02"));
        assertEquals(2, Backend.server().data.getJSONObject("gifts").getJSONArray("packs").getJSONObject(3)
                .getJSONArray("codes").size());
    }

    @Test
    public void theShopListsPointCardsAndPhysicalItems() {
        Backend.loginAs("player01");
        GamesMainActivity activity = mainTab(4);
        GiftListFragment shop = (GiftListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GiftListFragment.class.getName());
        View view = shop.getView();
        // The counter text comes from a reply, so the test waits until it is filled.
        Backend.waitFor("the exchange count", () -> text(view, R.id.message).length() > 0);
        assertEquals("已有 128 人次成功兌換", text(view, R.id.message));
        assertEquals("120", text(view, R.id.golds));

        // Per tab: the type extra, the first item's subtitle and price, and the id of the item
        // that is tapped.
        String[][] tabs = {{"point", "MyCard 50點", "50金幣", "11"}, {"changer", "遊戲精靈保溫杯", "80金幣", "21"}};
        int[] lists = {R.id.point_list_view, R.id.physical_list_view};
        for (int t = 0; t < 2; t++) {
            if (t == 1) {
                // Tapping the right tab swaps the selected background from the left button to the
                // right one.
                shop.rightTabButton.performClick();
                assertEquals(R.drawable.btn_shape_rightborder_middle_selected,
                        shadowOf(shop.rightTabButton.getBackground()).getCreatedFromResId());
                assertEquals(R.drawable.btn_shape_rightborder_middle,
                        shadowOf(shop.leftTabButton.getBackground()).getCreatedFromResId());
            }
            int id = lists[t];
            // The list view is waited for as well as its rows, since the second tab's list may not
            // exist until it is shown.
            Backend.waitFor("the list", () -> view.findViewById(id) != null && count((MyListView) view.findViewById(id)) == 2);
            MyListView list = (MyListView) view.findViewById(id);
            assertEquals(tabs[t][1], column(list, R.id.tv_subtitle).get(0));
            assertEquals(tabs[t][2], column(list, R.id.tv_price).get(0));
            // Position 1 is the first item after the list's header, the same item whose subtitle
            // and price were read at index 0.
            list.performItemClick(list.getChildAt(1), 1, 0);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(tabs[t][0], opened.getStringExtra("type"));
            assertEquals(tabs[t][3], ((ChangerShopping) opened.getSerializableExtra("SHOP")).getId());
        }
    }

    /** Pulls the list down past its refresh header and lets go. */
    private static void pullToRefresh(MyListView list) {
        // Every event shares one timestamp: a down at y = 0, moves from 100 to 1000 in steps of
        // 100, then an up at 1000. They go straight to onTouchEvent, not through dispatch.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        for (int y = 100; y <= 1000; y += 100) {
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1000, 0));
    }

    @Test
    public void aShopListPulledWhileTheServerFailsCanBePulledAgain() {
        View view = mainTab(4).getSupportFragmentManager().findFragmentByTag(GiftListFragment.class.getName()).getView();
        Backend.waitFor("the point cards", () -> view.findViewById(R.id.point_list_view) != null
                && count((MyListView) view.findViewById(R.id.point_list_view)) == 2);
        MyListView list = (MyListView) view.findViewById(R.id.point_list_view);
        JSONObject gifts = Backend.server().data.getJSONObject("gifts");
        // The shop data is removed so the refresh's reply has none, and it is saved so it can be
        // put back.
        Object shop = gifts.remove("shop");
        pullToRefresh(list);
        Backend.waitFor("the failed reply", () -> "暫無點卡兌換數據".equals(text(view, R.id.point_empty_text)));

        gifts.put("shop", shop);
        // A second pull after the failure must start a new request, which brings back both point
        // cards once the data is restored.
        pullToRefresh(list);
        Backend.waitFor("the point cards again", () -> count(list) == 2);
    }

    private static ChangerGiftDetailActivity itemScreen(String id) {
        ChangerShopping item = new ChangerShopping();
        item.setId(id);
        ChangerGiftDetailActivity screen = Robolectric.buildActivity(ChangerGiftDetailActivity.class,
                new Intent().putExtra("SHOP", item).putExtra("type", "point")).setup().get();
        Backend.waitFor("the item", () -> ((TextView) screen.findViewById(R.id.text_goods_name)).length() > 0
                && ((TextView) screen.findViewById(R.id.text_balance)).length() > 0);
        return screen;
    }

    @Test
    public void anExchangeHandsTheCardForItsPriceAndIsRefusedWithoutEnoughGold() {
        Backend.loginAs("player01");
        ChangerGiftDetailActivity screen = itemScreen("11");
        View content = screen.findViewById(android.R.id.content);
        // The five texts are joined with spaces, so one comparison covers the name, price, type,
        // balance and exchange counter.
        assertEquals("MyCard 50點 50金幣 點卡獎勵 120 已有 128 人次成功兌換", text(content, R.id.text_goods_name) + " "
                + text(content, R.id.text_point) + " " + text(content, R.id.text_point_type) + " "
                + text(content, R.id.text_golds) + " " + text(content, R.id.text_balance));
        Dialog card = tapAndWait(screen.findViewById(R.id.button_exchange), R.id.left_text);
        View shown = card.getWindow().getDecorView();
        assertEquals("MyCard 50點兌換成功 MC50-000123 7791-2204-5583", text(shown, R.id.hint) + " "
                + text(shown, R.id.left_text) + " " + text(shown, R.id.right_text));
        // Item 11 costs 50 gold, so player01 goes from 120 to 70; the newest record has type 2,
        // and the exchange counter goes from 128 to 129.
        assertEquals(70, golds("player01"));
        assertEquals("2", Backend.server().user("player01").getJSONArray("records").getJSONObject(0).getString("type"));
        assertEquals(129, Backend.server().data.getJSONObject("gifts").getIntValue("converts"));

        // newbie02's 10 gold is short of the 50 needed; here the refusal's first button opens
        // AccountActivity, not the login screen.
        Backend.loginAs("newbie02");
        ChangerGiftDetailActivity poor = itemScreen("11");
        Dialog refused = tapAndWait(poor.findViewById(R.id.button_exchange), R.id.title_message);
        assertEquals("金幣不足，兌換此商品需要50金幣", text(refused.getWindow().getDecorView(), R.id.message));
        refused.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AccountActivity.class.getName(),
                shadowOf(poor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, golds("newbie02"));
    }
}
