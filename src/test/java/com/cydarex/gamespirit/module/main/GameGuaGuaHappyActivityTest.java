/*
 * Checks the scratch card screen, drawn with Robolectric's native graphics. The logged-in user's
 * gold appears in the gold text. A horizontal stroke across the card's middle turns a pixel on
 * that row white, while a pixel near the top edge keeps the cover's color. Setup empties the app
 * state and puts a user straight into the login cache, and no backend is started. The two helpers
 * render the view into a bitmap and feed touch events through the view's normal dispatch.
 */
package com.cydarex.gamespirit.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameGuaGuaHappyActivityTest {
    /**
     * No backend here (the card makes no request): a second one, started in this graphics mode's
     * sandbox, would take the proxy setting from the tests of the other sandbox.
     */
    @Before
    public void loggedIn() {
        Backend.resetApp();
        User user = new User();
        user.setId("1");
        user.setUsername("player01");
        user.setGolds("120");
        // The user is stored before any activity is built, and its "120" is the gold the first
        // test expects to read as "120金幣".
        LoginUserCache.getInstance().saveLoginUser(user);
    }

    /** Draws the view as the screen would and reads one of its pixels. */
    private static int pixel(View view, int x, int y) {
        // The bitmap takes the view's laid-out size, so the view must already be measured, which
        // setup() does; a zero width or height would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(x, y);
    }

    private static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and meta state is 0; dispatchTouchEvent routes the
        // event as a screen touch would, reaching touch listeners before onTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void theCardShowsTheGoldAndAStrokeScratchesItsLayerAway() {
        GameGuaGuaHappyActivity activity = Robolectric.buildActivity(GameGuaGuaHappyActivity.class).setup().get();
        assertEquals("120金幣", ((TextView) activity.findViewById(R.id.text_golds)).getText().toString());

        View card = activity.findViewById(R.id.eraseView1);
        // Both the stroke and the first sample sit on the card's vertical middle, and x = 12 lies
        // between the stroke's ends at 10 and width - 10.
        int y = card.getHeight() / 2;
        // This pixel is read before any touch, so it holds the cover's color, which must differ
        // from white.
        int covered = pixel(card, 12, y);
        assertNotEquals(Color.WHITE, covered);
        touch(card, MotionEvent.ACTION_DOWN, 10, y);
        touch(card, MotionEvent.ACTION_MOVE, card.getWidth() - 10, y);
        touch(card, MotionEvent.ACTION_UP, card.getWidth() - 10, y);
        pixel(card, 12, y);
        assertEquals(Color.WHITE, pixel(card, 12, y));
        // Row 2 is far from the stroke's row, so that pixel still matches the color sampled before
        // the stroke.
        assertEquals(covered, pixel(card, 12, 2));
    }
}
