/*
 * Exercises the games tab of GamesMainActivity against the test backend: its category rows, the
 * category screen that pages through 15 games at a time, and keyword search with the results
 * screen. Each test edits Backend.server().data before the screens request it, then waits for the
 * asynchronous replies with Backend.waitFor. Started activities are caught with
 * shadowOf(...).getNextStartedActivity() and rebuilt from the captured intent, as the system
 * would. row() and morePuzzles() are also reused by other tests in this package.
 */
package com.cydarex.gamespirit.module.main;

import static com.cydarex.gamespirit.Backend.scrollToEnd;
import static com.cydarex.gamespirit.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.module.search.GameDetailActivity;
import com.cydarex.gamespirit.module.search.SearchMoreGameActivity;
import com.cydarex.gamespirit.module.search.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browsing games by category and searching games by keyword: the games tab and its lists. */
@RunWith(RobolectricTestRunner.class)
public class GameSearchFragmentTest {
    private GamesMainActivity main;

    @Before
    public void gamesTab() throws Exception {
        // The backend starts before each test, so each test reads a fresh copy of the data it
        // edits; the tab is chosen with the extra Tag set to 1.
        Backend.start();
        main = Robolectric.buildActivity(GamesMainActivity.class, new Intent().putExtra("Tag", 1)).setup().get();
    }

    /** The row the list shows at a position (header rows included), made as the list makes it. */
    static View row(ListView list, int position) {
        // Passing null as convertView makes the adapter inflate a new row, so the row can be read
        // without being on screen. Positions include header rows, so position 0 of a list with a
        // header is the header.
        return list.getAdapter().getView(position, null, list);
    }

    /** 16 more puzzle games named "拼圖 n": 19 in the category; pages hold 15. */
    static void morePuzzles() {
        // This edits the backend's data in place, so only screens that request after this call see
        // the copies.
        JSONArray list = Backend.server().data.getJSONObject("games").getJSONArray("list");
        for (int i = 1; i <= 16; i++) {
            // A clone of entry 5, so changing its id and name leaves entry 5 as it was; copy i
            // gets id 100 + i, for ids 101 to 116.
            JSONObject game = (JSONObject) list.getJSONObject(5).clone();
            game.put("id", String.valueOf(100 + i));
            game.put("game_name", "拼圖 " + i);
            list.add(game);
        }
    }

    @Test
    public void categoriesShowTheirGamesAndMorePagesThroughACategory() {
        morePuzzles();
        final ListView rows = (ListView) main.findViewById(R.id.search_list);
        // The rows come from a reply, so the list has no adapter until that reply has been
        // handled.
        Backend.waitFor("the games home", () -> rows.getAdapter() != null);
        assertEquals(4, rows.getAdapter().getCount());
        View featured = row(rows, 0);
        assertEquals("精選遊戲", text(featured, R.id.type_label));
        GridView grid = (GridView) featured.findViewById(R.id.hv_gridview);
        assertEquals(4, grid.getAdapter().getCount());
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("星海商人", text(second, R.id.tv_title));
        second.findViewById(R.id.civ_img).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next call returns the
        // start that follows.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", ((Game) detail.getSerializableExtra("GAME")).getId());

        // Row 2 is the casual-puzzle category; its more button passes both the category name and
        // the label "xxyz" on to the category screen.
        row(rows, 2).findViewById(R.id.more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals("休閒益智", more.getStringExtra("TYPE"));
        assertEquals("xxyz", more.getStringExtra("TYPE_LABLE"));

        SearchMoreGameActivity category = Robolectric.buildActivity(SearchMoreGameActivity.class, more).setup().get();
        final MyListView games = (MyListView) category.findViewById(R.id.list);
        Backend.waitFor("the first page", () -> games.getAdapter() != null);
        assertEquals("休閒益智", ((TextView) category.findViewById(R.id.title_view)).getText().toString());
        // Kept final so the wait below can capture it; the adapter's count includes the header and
        // the footer, so 17 rows - 2 = 15 games.
        final int shown = games.getAdapter().getCount() - 2; // less the header and the footer
        assertEquals(15, shown);
        // Position 1 is the first game, just under the header.
        assertEquals("星海商人", text(row(games, 1), R.id.tv_title));
        scrollToEnd(games);
        // Scrolling to the end asks for the next page; the wait ends once the count passes the
        // first page's 15.
        Backend.waitFor("the second page", () -> games.getAdapter().getCount() - 2 > shown);
        assertEquals(19, games.getAdapter().getCount() - 2);
        // 19 games follow the header at position 0, so position 19 is the last one, the sixteenth
        // copy.
        assertEquals("拼圖 16", text(row(games, 19), R.id.tv_title));
        row(games, 19).performClick();
        // Id 116 is 100 + 16, the copy named "拼圖 16".
        assertEquals("116", ((Game) shadowOf(category).getNextStartedActivity().getSerializableExtra("GAME")).getId());
    }

    @Test
    public void noGamesSaySo() {
        // Clearing the list before the screens are built makes both the home request and the
        // category request get no games; each screen's empty text then shows once its reply has
        // been handled.
        Backend.server().data.getJSONObject("games").getJSONArray("list").clear();
        GamesMainActivity empty = Robolectric.buildActivity(GamesMainActivity.class,
                new Intent().putExtra("Tag", 1)).setup().get();
        Backend.waitFor("an empty home", () -> "未查詢到任何遊戲數據".equals(text(empty.getWindow().getDecorView(), R.id.search_empty_text)));
        SearchMoreGameActivity category = Robolectric.buildActivity(SearchMoreGameActivity.class,
                new Intent().putExtra("TYPE", "休閒益智").putExtra("TYPE_LABLE", "xxyz")).setup().get();
        Backend.waitFor("an empty category", () -> "未搜索到任何遊戲數據".equals(text(category.getWindow().getDecorView(), R.id.emptyText)));
    }

    @Test
    public void searchFindsGamesByNameOrSaysNone() {
        TextView search = (TextView) main.findViewById(R.id.btn_search);
        TextView keyword = (TextView) main.findViewById(R.id.keywordInput);
        // With no keyword, the toast appears and nothing starts, checked at once without waiting
        // for the backend.
        search.performClick();
        assertEquals("請輸入搜索關鍵字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        keyword.setText("無此遊戲");
        search.performClick();
        // A keyword with no hit shows a toast when the reply arrives, so the test waits on the
        // toast's text.
        Backend.waitFor("no hits", () -> "未搜索到相關遊戲產品".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        keyword.setText("星海");
        search.performClick();
        // peekNextStartedActivity leaves the intent queued for the getNextStartedActivity call
        // that follows.
        Backend.waitFor("the results", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals("星海", results.getStringExtra("keyword"));
        assertEquals(2, ((List<?>) results.getSerializableExtra("games")).size());
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list);
        // Two results fill less than a page, so only the header row is added to the count.
        assertEquals(2, list.getAdapter().getCount() - 1); // less the header; no footer under a page
        assertEquals("星海遠征", text(row(list, 1), R.id.tv_title));
        assertEquals("藍鯨互動", text(row(list, 2), R.id.tv_company));

        // A clone of the first game whose name holds a slash and a percent sign, characters that
        // carry meaning in URLs; the search must find exactly this one copy.
        JSONObject odd = (JSONObject) Backend.server().data.getJSONObject("games").getJSONArray("list").getJSONObject(0).clone();
        odd.put("game_name", "勇者/魔王 100%");
        Backend.server().data.getJSONObject("games").getJSONArray("list").add(odd);
        keyword.setText("勇者/魔王 100%");
        search.performClick();
        Backend.waitFor("the name with a slash and a percent sign", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(1, ((List<?>) shadowOf(main).getNextStartedActivity().getSerializableExtra("games")).size());

        // The 16 copies are the games matching "拼圖", so the results show a first page of 15 and
        // the scroll brings the sixteenth.
        morePuzzles();
        keyword.setText("拼圖");
        search.performClick();
        Backend.waitFor("more results", () -> shadowOf(main).peekNextStartedActivity() != null);
        screen = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final MyListView more = (MyListView) screen.findViewById(R.id.list);
        assertEquals(15, more.getAdapter().getCount() - 2);
        scrollToEnd(more);
        Backend.waitFor("the second page", () -> more.getAdapter().getCount() - 2 == 16);
    }

    /** A page whose reply has no result data ends the paging; leaving the results then is fine. */
    @Test
    public void leavingTheResultsAfterAPageWithoutData() {
        // The first game in the data, turned into the bean the results screen receives in its
        // "games" extra.
        Game game = Backend.server().data.getJSONObject("games").getJSONArray("list").getJSONObject(0).toJavaObject(Game.class);
        ActivityController<SearchResultActivity> screen = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyword", "星海").putExtra("games", new ArrayList<Game>(Arrays.asList(game)))).setup();
        // The screen's callback is handed a reply with status 200, a null third argument and an
        // empty HttpResponse, as if that page came back without data. Going through pause, stop
        // and destroy afterwards must not throw.
        screen.get().onHttpResult(18, 200, null, new HttpResponse());
        screen.pause().stop().destroy();
    }
}
