/*
 * Boots the app as a launcher would and checks its first screen. The launch intent comes from the
 * package manager, and its component class is built and set up with Robolectric. The result must
 * be the main games activity. After the main looper runs for a fixed time, the test prints and
 * asserts the title and tab labels. It then draws the window into a bitmap and saves it as a PNG.
 */
package com.cydarex.gamespirit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydarex.gamespirit.module.main.GamesMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: the backend replacement on a free loopback port, the proxy setting pointing at
 * it, and the manifest's launcher started from the launcher intent, as Android starts it. Prints
 * the main screen's title and tab labels and writes target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the manifest's launcher entry, so the test follows whichever
        // activity is declared there. asSubclass throws ClassCastException if that class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(GamesMainActivity.class, activity.getClass());
        // The condition is never true, so this always runs the looper for the full 3000 ms and
        // returns without failing, which gives the first tab's replies time to arrive.
        Backend.waitFor("the first tab's requests", () -> false, 3000);

        TextView title = (TextView) activity.findViewById(R.id.title_view);
        System.out.println("title: " + title.getText());
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.top);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Puts " | " between labels but not before the first one. Two tabs A and B give "A |
            // B".
            labels.append(i == 0 ? "" : " | ").append(((TextView) tabs.getChildAt(i)).getText());
        }
        System.out.println("tabs: " + labels);
        assertEquals("遊戲情報 | 找遊戲 | 賺金幣 | 好康禮包 | 金幣兌換", labels.toString());
        assertEquals("遊戲情報", title.getText().toString());

        View root = activity.getWindow().getDecorView();
        // Sized from the decor view's current width and height; createBitmap throws if either is
        // zero.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/screenshots/main.png");
        // Creates the screenshots folder, relative to the working directory, when it is missing;
        // the stream below cannot open the file without it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
