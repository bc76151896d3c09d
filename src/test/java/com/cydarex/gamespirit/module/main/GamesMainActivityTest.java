/*
 * Checks how GamesMainActivity picks and updates its visible tab. The "Tag" extra chooses the tab,
 * both when the activity is created and when a new intent reaches the running activity. A logout
 * broadcast switches the visible tab's title button from the member-center text to the login text.
 * shown() finds the visible tab by looking up each tab class's name as a fragment tag and is
 * reused by other tests.
 */
package com.cydarex.gamespirit.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GamesMainActivityTest {
    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    /** The main tab on show (the tabs are tagged with their class names). */
    static Fragment shown(GamesMainActivity activity) {
        // The five classes are checked in this order and the first visible fragment is returned;
        // null means none of them is on show.
        for (Class<?> tab : new Class<?>[] {HomeBannerFragment.class, GameSearchFragment.class,
                GameTaskFragment.class, SearchFragment.class, GiftListFragment.class}) {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tab.getName());
            if (f != null && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static String titleButton(Fragment fragment) {
        // This needs the fragment's view to exist, so it only works on a tab that has been shown.
        return ((TextView) fragment.getView().findViewById(R.id.right_2_txt)).getText().toString();
    }

    @Test
    public void tagPicksTheTabWhenStartedAndWhenBroughtBack() {
        ActivityController<GamesMainActivity> controller = Robolectric.buildActivity(
                GamesMainActivity.class, new Intent().putExtra("Tag", 2)).setup();
        GamesMainActivity activity = controller.get();
        assertTrue(shown(activity) instanceof GameTaskFragment);
        assertEquals("賺金幣", ((TextView) shown(activity).getView().findViewById(R.id.title_view)).getText());

        // newIntent delivers the intent to the running activity; idling the main looper runs the
        // queued work before the visible tab is checked.
        controller.newIntent(new Intent().putExtra("Tag", 4));
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof GiftListFragment);
    }

    @Test
    public void loginAndLogoutBroadcastsTurnTheTitleButton() {
        // Logging in before the activity is built makes its first title button read "會員中心".
        Backend.loginAs("player01");
        GamesMainActivity activity = Robolectric.buildActivity(GamesMainActivity.class).setup().get();
        assertEquals("會員中心", titleButton(shown(activity)));

        // The cache is cleared before the broadcast goes out, and the broadcast is delivered
        // through the main looper, so the looper is idled before the text is checked.
        LoginUserCache.getInstance().clearLoginUser();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.game.logout"));
        ShadowLooper.idleMainLooper();
        assertEquals("登入", titleButton(shown(activity)));
    }
}
