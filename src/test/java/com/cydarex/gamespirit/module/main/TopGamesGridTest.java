/*
 * Opens GamesMainActivity with the Tag extra set to 4, which the test expects to show the shop
 * tab, against the started test backend. Once the gift_grid has an adapter, the test checks that
 * the grid holds five games and reads the fifth game's title. Clicking that row's image must start
 * GameDetailActivity with a Game extra whose id is 7.
 */
package com.cydarex.gamespirit.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.module.search.GameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The top five games in the shop tab's grid, each opening its details. */
@RunWith(RobolectricTestRunner.class)
public class TopGamesGridTest {
    @Test
    public void theShopTabShowsTheFiveFeaturedGames() throws Exception {
        Backend.start();
        GamesMainActivity main = Robolectric.buildActivity(GamesMainActivity.class,
                new Intent().putExtra("Tag", 4)).setup().get();
        final GridView grid = (GridView) main.findViewById(R.id.gift_grid);
        // The assertions below need the adapter, so the test holds here until the grid has one.
        // The grid is filled only after the backend's answer comes back.
        Backend.waitFor("the top five", () -> grid.getAdapter() != null);
        assertEquals(5, grid.getAdapter().getCount());
        // Builds the fifth and last row (index 4 of a count of 5) straight from the adapter,
        // without a recycled view, so its title and image can be reached.
        View last = grid.getAdapter().getView(4, null, grid);
        assertEquals("極速賽車", ((TextView) last.findViewById(R.id.tv_title)).getText().toString());
        last.findViewById(R.id.civ_img).performClick();
        // Robolectric launches nothing here: it records the intent the click asked to start, and
        // getNextStartedActivity hands that intent back for checking.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", ((Game) detail.getSerializableExtra("GAME")).getId());
    }
}
