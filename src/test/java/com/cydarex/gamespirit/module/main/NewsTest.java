/*
 * Tests the news tab (HomeBannerFragment) of GamesMainActivity. It checks the poster banner and
 * where each poster leads, the article screen built from a poster or a row, and the three news
 * lists. The lists are shown newest first, paged 15 at a time, and can load again after a failed
 * load-more. Tests shape the backend's article data before opening the tab, then wait on list
 * counts or texts. The static helpers rows(), count() and addCopies() are shared with GiftsTest.
 */
package com.cydarex.gamespirit.module.main;

import static com.cydarex.gamespirit.Backend.scrollToEnd;
import static com.cydarex.gamespirit.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameQingBao;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.module.search.GameDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * The controller is kept so the first test can destroy the screen and check the banner's
     * timer.
     */
    private ActivityController<GamesMainActivity> screen;
    private GamesMainActivity activity;
    private HomeBannerFragment home;

    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    private void openNewsTab() {
        // Built without a Tag extra, the activity shows the HomeBannerFragment, which is looked up
        // by its class name.
        screen = Robolectric.buildActivity(GamesMainActivity.class).setup();
        activity = screen.get();
        home = (HomeBannerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HomeBannerFragment.class.getName());
    }

    /** The app's own adapter behind a list (the list wraps it with its header and footer). */
    static BaseAdapter rows(MyListView list) {
        // This is null until the first reply has set an adapter; the cast assumes the list wraps
        // its adapter in a HeaderViewListAdapter.
        return list.getAdapter() == null ? null
                : (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static int count(MyListView list) {
        // Returns 0 when the list view does not exist yet or has no adapter, so waits can poll it
        // from the start.
        return list == null || rows(list) == null ? 0 : rows(list).getCount();
    }

    /** Adds n copies of the data list's first entry, with the ids after firstId and text + 1..n under key. */
    static List<JSONObject> addCopies(JSONArray list, int n, int firstId, String key, String text) {
        // Each copy is a clone of entry 0. With n = 12, firstId = 100 and text "免費禮包 ", the copies
        // get ids 101 to 112 and names "免費禮包 1" to "免費禮包 12". The copies are returned so callers
        // can change them further.
        List<JSONObject> copies = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            JSONObject copy = (JSONObject) list.getJSONObject(0).clone();
            copy.put("id", String.valueOf(firstId + i));
            copy.put(key, text + i);
            list.add(copy);
            copies.add(copy);
        }
        return copies;
    }

    private MyListView list(int id) {
        return (MyListView) home.getView().findViewById(id);
    }

    @Test
    public void newsTabShowsTheBannerAndPagesItsThreeListsNewestFirst() throws Exception {
        // 14 older game news on top of the 3 in the data: a full page of 15 and 2 more
        JSONArray articles = Backend.server().data.getJSONObject("news").getJSONArray("articles");
        List<JSONObject> old = addCopies(articles, 14, 110, "title", "舊聞 ");
        for (int i = 0; i < old.size(); i++) {
            // Dates are in seconds: copy i is dated i + 1 days (86400 s each) before 1771588800,
            // so copy 14 is the oldest and comes last.
            old.get(i).put("public_date", 1771588800L - (i + 1) * 86400L);
        }
        // Every article labelled "ksyk" is removed, which is why the third list later shows its
        // empty text.
        articles.removeIf(a -> "ksyk".equals(((JSONObject) a).getString("label")));
        openNewsTab();

        Backend.waitFor("the posters", () -> home.viewPager.getAdapter() != null);
        assertEquals(3, home.viewPager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) home.getView().findViewById(R.id.ll_dot_group)).getChildCount());
        TreeSet<String> taps = new TreeSet<>();
        Intent news = null;
        for (int page = 0; page < 3; page++) {
            home.viewPager.setCurrentItem(page, false);
            Backend.waitFor("page " + page, () -> false, 50);
            // A ViewPager keeps neighboring pages as children too, so a poster can be tapped more
            // than once; the TreeSet removes repeats and sorts the three results.
            for (int i = 0; i < home.viewPager.getChildCount(); i++) {
                home.viewPager.getChildAt(i).performClick();
                Intent opened = shadowOf(activity).getNextStartedActivity();
                // The intent that carries an "id" extra is kept so the article screen can be built
                // from it below.
                news = opened.hasExtra("id") ? opened : news;
                // A link poster is recorded as "view" plus its URL; any other poster is recorded
                // as its target class, gameId and id.
                taps.add(Intent.ACTION_VIEW.equals(opened.getAction()) ? "view " + opened.getDataString()
                        : opened.getComponent().getClassName() + " " + opened.getStringExtra("gameId")
                                + " " + opened.getStringExtra("id"));
            }
        }
        assertEquals("[" + GameDetailWebviewActivity.class.getName() + " null 201, " + GameDetailActivity.class.getName()
                + " 7 null, view http://www.portal.example/promo/summer]", taps.toString());

        // the news poster's article, and its title-bar button shares the article's link
        GameDetailWebviewActivity article = Robolectric.buildActivity(GameDetailWebviewActivity.class, news)
                .setup().get();
        // The article is loaded from a URL built around the article id 201.
        String address = shadowOf((WebView) article.findViewById(R.id.adwords_web)).getLastLoadedUrl();
        assertEquals("http://www.newsfeed.example/api/newsapi/contents/id/201/auth/null", address);
        assertTrue(Backend.page(address).contains("<h1>台北電玩展參觀人次創新高</h1>"));
        // Sharing from the title button sends the loaded address as the text and leaves the
        // article screen open.
        Intent sent = Backend.shareFromTitleButton(article, "example.chat");
        assertEquals(address, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(article.isFinishing());

        MyListView games = list(R.id.listView);
        Backend.waitFor("the game news", () -> count(games) == 15);
        View first = rows(games).getView(0, null, games);
        assertEquals("《星海戰記》跨服聯賽報名開始", text(first, R.id.game_name_tv));
        assertEquals("遊戲", text(first, R.id.category));
        // The newest article comes first.
        assertEquals("2026-03-05", text(first, R.id.date));
        scrollToEnd(games);
        Backend.waitFor("the second page", () -> count(games) == 17);
        // Index 16 is the last of 17 rows, the oldest copy.
        assertEquals("舊聞 14", text(rows(games).getView(16, null, games), R.id.game_name_tv));

        home.secondTab.performClick();
        Backend.waitFor("the industry news", () -> count(list(R.id.lv_list)) == 2);
        MyListView industry = list(R.id.lv_list);
        assertEquals("台北電玩展參觀人次創新高", text(rows(industry).getView(0, null, industry), R.id.game_name_tv));
        assertEquals("手遊市場第一季營收報告出爐", text(rows(industry).getView(1, null, industry), R.id.game_name_tv));

        home.thirdTab.performClick();
        Backend.waitFor("the fun list", () -> home.getView().findViewById(R.id.list_view) != null);
        // The third list's fragment is found under the tag "3".
        View fun = activity.getSupportFragmentManager().findFragmentByTag("3").getView();
        Backend.waitFor("the empty fun list", () -> text(fun, R.id.empty_text).length() > 0);
        assertEquals("暫無開心一刻數據", text(fun, R.id.empty_text));
        assertEquals(View.VISIBLE, fun.findViewById(R.id.empty_view).getVisibility());

        // leaving the screen stops the banner's auto-scroll timer
        screen.destroy();
        // Destroying the screen must shut down the fragment's scheduler.
        assertTrue(home.scheduler.isShutdown());
    }

    @Test
    public void aFailedLoadMoreCanBeTriedAgain() {
        // 14 more fun articles: a full page of 15 and 1 more
        JSONArray articles = Backend.server().data.getJSONObject("news").getJSONArray("articles");
        // The copies are relabelled "ksyk" so they join the fun list's 2 articles, 16 in all.
        for (JSONObject copy : addCopies(articles, 14, 310, "title", "笑話 ")) {
            copy.put("label", "ksyk");
        }
        openNewsTab();
        home.thirdTab.performClick();
        Backend.waitFor("the first page", () -> count(list(R.id.list_view)) == 15);
        MyListView fun = list(R.id.list_view);
        // The articles are removed so the load-more reply has no data; the footer then shows the
        // load-more text again.
        Backend.server().data.getJSONObject("news").remove("articles");
        scrollToEnd(fun);
        TextView footer = (TextView) fun.footerView.findViewById(R.id.load_more);
        Backend.waitFor("the failed page's reply",
                () -> activity.getString(R.string.p2r_footer_load_more).equals(footer.getText().toString()));

        // The same array is put back, and a second scroll must fetch the sixteenth article.
        Backend.server().data.getJSONObject("news").put("articles", articles);
        scrollToEnd(fun);
        Backend.waitFor("the second page", () -> count(fun) == 16);
    }

    @Test
    public void aTappedItemOpensItsArticle() throws Exception {
        openNewsTab();
        home.thirdTab.performClick();
        Backend.waitFor("the fun list", () -> count(list(R.id.list_view)) == 2);
        MyListView fun = list(R.id.list_view);
        // Index 1 of the wrapped adapter is the second fun article.
        View row = rows(fun).getView(1, null, fun);
        assertEquals("情人節限定：遊戲角色告白失敗集錦", text(row, R.id.tv_title));
        row.findViewById(R.id.layout_container).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailWebviewActivity.class.getName(), opened.getComponent().getClassName());
        // The row passes its bean as "QINGBAO", and its id 302 appears in the loaded URL below.
        assertEquals("302", ((GameQingBao) opened.getSerializableExtra("QINGBAO")).getId());
        GameDetailWebviewActivity article = Robolectric.buildActivity(GameDetailWebviewActivity.class, opened)
                .setup().get();
        assertEquals("爆笑", ((TextView) article.findViewById(R.id.title_view)).getText().toString());
        String address = shadowOf((WebView) article.findViewById(R.id.adwords_web)).getLastLoadedUrl();
        assertEquals("http://www.newsfeed.example/api/newsapi/contents/id/302/auth/null", address);

        // The served page holds the article's title, its date and a line of its text.
        String page = Backend.page(address);
        assertTrue(page, page.contains("<h1>情人節限定：遊戲角色告白失敗集錦</h1>"));
        assertTrue(page, page.contains("2026-02-14") && page.contains("每一段都讓人笑出眼淚。"));
    }
}
