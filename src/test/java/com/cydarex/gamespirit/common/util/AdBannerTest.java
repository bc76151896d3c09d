/*
 * Checks the ad slot on the user agreement screen against the backend replacement. While the
 * server's ads data holds the entry keyed 27, an image is added to the slot, and tapping it starts
 * a view of the promo link. Once that entry is removed, a newly built screen hides the slot and
 * adds no child.
 */
package com.cydarex.gamespirit.common.util;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.module.account.PrivicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    @Before
    public void backend() throws Exception {
        // Runs before each test, so the server's data is given afresh and the removal of entry 27
        // below does not carry over to other tests.
        Backend.start();
    }

    @Test
    public void anImageAdShowsAndOpensItsLinkAndTheSlotHidesWithoutAd() throws Exception {
        PrivicyActivity activity = Robolectric.buildActivity(PrivicyActivity.class).setup().get();
        final LinearLayout slot = (LinearLayout) activity.findViewById(R.id.laccount_ll);
        // The ad arrives after the screen is set up, so the slot stays empty until the main looper
        // handles the reply. waitFor fails after 15 seconds.
        Backend.waitFor("the ad", () -> slot.getChildCount() > 0);
        ImageView ad = (ImageView) slot.getChildAt(0);
        ad.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.portal.example/promo/summer", opened.getDataString());

        // Changes the server's data in place, so only screens built after this line miss the ad.
        // The first activity keeps its image.
        Backend.server().data.getJSONObject("ads").remove("27");
        PrivicyActivity second = Robolectric.buildActivity(PrivicyActivity.class).setup().get();
        final LinearLayout empty = (LinearLayout) second.findViewById(R.id.laccount_ll);
        Backend.waitFor("the slot to hide", () -> empty.getVisibility() == View.GONE);
        assertEquals(0, empty.getChildCount());
    }
}
