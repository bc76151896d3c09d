/*
 * Drives GameDetailActivity against a test backend that is started before each test. The screen is
 * opened in two ways: open() passes a whole game from the backend's data, and other tests pass
 * only a gameId extra. The tab() and message() helpers let tests click a tab until its list has
 * rows, and read the latest dialog's text. Some tests change the backend's stored data while a
 * screen is open, for example removing a game or reading back a vote count, so the screen and the
 * data are checked against each other.
 */
package com.cydarex.gamespirit.module.search;

import static com.cydarex.gamespirit.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.common.bean.GameGongLueTitle;
import com.cydarex.gamespirit.common.bean.GameMoive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** C3 game details and download, C4 like, C5 strategies, C6 videos: the game detail screen. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    /** The detail screen of a game of the data, opened as the game lists open it. */
    static GameDetailActivity open(String id) {
        // Scans the whole list and keeps the last entry whose id matches. If no entry matches,
        // data stays null and toJavaObject throws, so callers must pass an id present in the data.
        JSONObject data = null;
        for (Object o : Backend.server().data.getJSONObject("games").getJSONArray("list")) {
            data = id.equals(((JSONObject) o).getString("id")) ? (JSONObject) o : data;
        }
        // The JSON entry is converted to the app's Game bean so it can travel as a Serializable
        // extra, as the getSerializableExtra casts elsewhere expect.
        Intent intent = new Intent().putExtra("GAME", data.toJavaObject(Game.class));
        final GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // Tests take loadingLayout turning GONE as the sign that the details request has finished
        // and the header fields are filled.
        Backend.waitFor("the details", () -> activity.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void detailsShowTheGameAndDownloadOpensThePlayStore() {
        GameDetailActivity activity = open("1");
        assertEquals("星海遠征", text(activity, R.id.title_view));
        assertEquals("藍鯨互動", text(activity, R.id.companyText));
        // 128 is game 1's vote count as stored in the data. The early-like test expects the same
        // value to show that its tap changed nothing.
        assertEquals("128", text(activity, R.id.voteText));
        // game_introduce is null until the intro tab's content is in place, so it is waited for
        // before it is read.
        Backend.waitFor("the intro tab", () -> activity.findViewById(R.id.game_introduce) != null);
        assertTrue(text(activity, R.id.game_introduce).startsWith("駕駛星艦探索未知星系"));
        assertEquals("2.3.1", text(activity, R.id.game_version));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.banner_pager)).getAdapter().getCount());

        // The download button must start a VIEW intent explicitly addressed to the Play Store app,
        // with the game's details URL (package example.starsea) as its data.
        activity.findViewById(R.id.downloadText).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(new ComponentName("com.android.vending", "com.google.android.finsky.activities.MainActivity"),
                store.getComponent());
        assertEquals("https://play.google.com/store/apps/details?id=example.starsea", store.getDataString());

        // This screen gets only a gameId, 999, that is not in the data. The screen must end by
        // showing the load-failure text in emptyText rather than stay on its loading view.
        final GameDetailActivity unknown = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent().putExtra("gameId", "999")).setup().get();
        Backend.waitFor("the failure", () -> "加載數據失敗".equals(text(unknown, R.id.emptyText)));
    }

    @Test
    public void aLikeBeforeTheDetailsArriveSendsNothing() {
        final GameDetailActivity activity;
        // Building the screen and tapping like both happen inside the lock, so the like is tapped
        // before any details arrive. After the lock is released, the count must still read 128,
        // which shows the early like sent nothing.
        synchronized (Backend.server()) { // the backend answers the details once the like is tapped
            activity = Robolectric.buildActivity(GameDetailActivity.class, new Intent().putExtra("gameId", "1")).setup().get();
            activity.findViewById(R.id.voteLayout).performClick();
        }
        Backend.waitFor("the details", () -> activity.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        assertEquals("128", text(activity, R.id.voteText));
    }

    @Test
    public void theBannerComesBackToItsFirstPictureAndStopsWithTheScreen() {
        ActivityController<GameDetailActivity> screen = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent().putExtra("gameId", "1")).setup();
        Backend.waitFor("the banner", () -> screen.get().findViewById(R.id.banner_pager) != null);
        final ViewPager pager = (ViewPager) screen.get().findViewById(R.id.banner_pager);
        // Game 1 has three banner pages (indexes 0 to 2). Waiting first for index 2 and then for 0
        // checks that automatic paging wraps back to the start instead of stopping at the last
        // page.
        Backend.waitFor("the last picture", () -> pager.getCurrentItem() == 2);
        Backend.waitFor("the first picture again", () -> pager.getCurrentItem() == 0);
        // The fragment is looked up by the tag "1". Its scheduler field is read directly, which
        // works because the test shares the fragment's package.
        GameBannerFragment banner = (GameBannerFragment) screen.get().getSupportFragmentManager().findFragmentByTag("1");
        // Running the lifecycle through pause, stop and destroy must leave the banner's scheduler
        // shut down, so no paging task outlives the screen.
        screen.pause().stop().destroy();
        assertTrue(banner.scheduler.isShutdown());
    }

    /** The list of a tab, once it has its rows. */
    static ListView tab(GameDetailActivity activity, int tab, int list) {
        // The tab's list and its adapter appear only after the click, so both must exist before
        // the list is returned to the caller.
        activity.findViewById(tab).performClick();
        Backend.waitFor("the tab's list", () -> activity.findViewById(list) != null
                && ((ListView) activity.findViewById(list)).getAdapter() != null);
        return (ListView) activity.findViewById(list);
    }

    /** The message of the dialog on show, if it has one. */
    static String message() {
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void aLikeAddsOneAndAGoneGameIsRefused() {
        final GameDetailActivity activity = open("3");
        activity.findViewById(R.id.voteLayout).performClick();
        Backend.waitFor("the like", () -> "點贊成功，感謝您的支持！".equals(message()));
        // A like adds one, so game 3 goes from 203 to 204. The new count must show both on screen
        // and in the backend's stored entry at index 2 of the list, which is game 3's position in
        // the data.
        assertEquals("204", text(activity, R.id.voteText));
        assertEquals("204", Backend.server().data.getJSONObject("games").getJSONArray("list").getJSONObject(2).getString("vote"));
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();

        // Game 3 is removed from the backend while its screen stays open, so the second like names
        // a game the backend no longer has. The refusal must leave the count at 204.
        Backend.server().data.getJSONObject("games").getJSONArray("list").remove(2);
        activity.findViewById(R.id.voteLayout).performClick();
        Backend.waitFor("the refusal", () -> "找不到這款遊戲".equals(message()));
        assertEquals("204", text(activity, R.id.voteText));
    }

    @Test
    public void strategiesOpenTheirPageAndShareIt() throws Exception {
        GameDetailActivity activity = open("1");
        // tab_radio_two holds the strategies. Each of its rows is a category with its own grid of
        // strategy titles, and game 1 has two categories.
        ListView list = tab(activity, R.id.tab_radio_two, R.id.strategy_list);
        assertEquals(2, list.getAdapter().getCount());
        View beginners = list.getAdapter().getView(0, null, list);
        assertEquals("新手攻略", text(beginners, R.id.tv_gonglue_category));
        GridView titles = (GridView) beginners.findViewById(R.id.gonglue_grid);
        assertEquals(2, titles.getAdapter().getCount());
        View first = titles.getAdapter().getView(0, null, titles);
        assertEquals("開局選哪艘艦", text(first, R.id.tv_title));
        first.findViewById(R.id.item_container).performClick(); // from the application, as a new task
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("101", ((GameGongLueTitle) open.getSerializableExtra("lue")).getId());

        // The recorded intent is reused to start the strategy page, so the page gets exactly the
        // extras the grid click sent, including title id 101.
        GameGongLueDetailWebActvity web = Robolectric.buildActivity(GameGongLueDetailWebActvity.class, open).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        assertEquals("http://www.sample-host.example/api/newsapi/contents/id/101", url);
        // The WebView shadow only records the URL and renders nothing, so the HTML is fetched
        // through Backend.page to check the strategy's content.
        String html = Backend.page(url);
        assertTrue(html, html.contains("星海遠征【開局選哪艘艦】") && html.contains("新手建議選擇巡洋艦"));

        // The text handed to the example.chat package must join the game name, the strategy title
        // in brackets, and the same URL the page loaded.
        Intent sent = Backend.shareFromTitleButton(web, "example.chat");
        assertEquals("星海遠征【開局選哪艘艦】攻略详情请点击【" + url + "】", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void videosOpenTheirPage() throws Exception {
        GameDetailActivity activity = open("1");
        ListView list = tab(activity, R.id.tab_radio_three, R.id.movie_list);
        // Position 0 of this adapter is a header, so a count of 3 means two videos, and the first
        // video sits at position 1.
        assertEquals(2, list.getAdapter().getCount() - 1); // less the header
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("星海遠征 新版本宣傳影片", text(row, R.id.tv_title));
        assertEquals("遊戲精靈,官方", text(row, R.id.tv_source));
        row.findViewById(R.id.item_container).performClick();
        // Unlike a strategy title, a video row starts its page from the activity itself, so the
        // activity's shadow records the intent.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("星海遠征 新版本宣傳影片", ((GameMoive) open.getSerializableExtra("moive")).getTitle());

        GameMoiveDetailActivity video = Robolectric.buildActivity(GameMoiveDetailActivity.class, open).setup().get();
        // sourceText joins the video's date, 2015-03-02, with its source label.
        assertEquals("2015-03-02來源：遊戲精靈", text(video, R.id.sourceText));
        String url = shadowOf((WebView) video.findViewById(R.id.movieWeb)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://www.sample-host.example/"));
        String html = Backend.page(url);
        assertTrue(html, html.contains("星海遠征 新版本宣傳影片") && html.contains("艦隊戰全面改版"));
    }

    @Test
    public void aGameWithoutStrategiesOrVideosSaysSo() {
        // Game 2 is used because it has neither strategies nor videos, so each tab must show its
        // own empty text instead of a list.
        final GameDetailActivity activity = open("2");
        activity.findViewById(R.id.tab_radio_two).performClick();
        Backend.waitFor("no strategies", () -> activity.findViewById(R.id.empty_text) != null
                && "暫無遊戲攻略數據".equals(text(activity, R.id.empty_text)));
        activity.findViewById(R.id.tab_radio_three).performClick();
        Backend.waitFor("no videos", () -> activity.findViewById(R.id.movie_empty_text) != null
                && "暫無遊戲影片數據".equals(text(activity, R.id.movie_empty_text)));
    }
}
