package com.cydarex.gamespirit;

import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.view.MyListView;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.logic.database.GameDatabaseHelper;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

import com.alibaba.fastjson.JSONObject;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/**
 * Test helper: the backend replacement on a free loopback port with the proxy setting pointing at
 * it, fresh app singletons for each test, waiting for replies on the main looper, and the small
 * readings and gestures that the tests share.
 */
public final class Backend {
    /**
     * Static, so one server serves every test in the same sandbox.
     */
    private static PortalServer server;

    private Backend() {
    }

    /** Starts the backend once, gives it its data afresh and starts the app's singletons afresh. */
    public static PortalServer start() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port, which port() then reports.
            server = new PortalServer(0, PortalServer.DEFAULT_DATA);
        }
        // each Robolectric sandbox has its own server; the proxy setting is the JVM's
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Reset for every test, so data changed by one test does not reach the next.
        server.reset();
        resetApp();
        return server;
    }

    public static PortalServer server() {
        return server;
    }

    /** The app keeps singletons in statics; each test gets new ones on its own application. */
    public static void resetApp() {
        // These field names must match the statics in those classes. A rename fails here with
        // IllegalStateException.
        forget(LoginUserCache.class, "instance");
        forget(GameDatabaseHelper.class, "instance");
        forget(ApiClient.class, "instance");
        forget(LoadingDialog.class, "instance");
        forget(LoadingDialog.class, "callback");
    }

    public static void forget(Class<?> owner, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            // The null target works only because the fields are static.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Caches the data's user as logged in, as a successful login does. */
    public static User loginAs(String username) {
        JSONObject info = PortalServer.userInfo(server.user(username));
        User user = info.toJavaObject(User.class);
        LoginUserCache.getInstance().saveLoginUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 15000 ms, that is 15 seconds, for every wait that uses this overload.
        waitFor(what, condition, 15000);
        // Checked again because the timed overload returns silently when time runs out.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** Runs the main looper until the condition holds or the time is up. */
    public static void waitFor(String what, BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // On timeout it returns without a final idle of the looper.
            if (System.currentTimeMillis() > end) {
                return;
            }
            // Idling and then sleeping gives replies posted from other threads time to reach the
            // main looper.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Drains what is already queued once the condition holds.
        ShadowLooper.idleMainLooper();
    }

    /** What the backend replacement serves at a URL the app's web views load. */
    public static String page(String url) throws Exception {
        // The connection goes through the http.proxyHost set in start, so it reaches the backend
        // replacement.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * With one app that sends text installed, taps the screen's title-bar button and returns the
     * send that the chooser it starts offers that app.
     */
    public static Intent shareFromTitleButton(Activity screen, String appPackage) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = appPackage;
        app.activityInfo.name = appPackage + ".Share";
        // Registers the app as a handler for text/plain sends, so the chooser has it to offer.
        Shadows.shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        screen.findViewById(R.id.right_2_txt).performClick();
        Intent chooser = Shadows.shadowOf(screen).getNextStartedActivity();
        if (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            throw new AssertionError("no chooser: " + chooser);
        }
        // The chooser carries the wrapped send under EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        // The decor view covers the whole window, title bar included.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A user's gold on the backend replacement. */
    public static int golds(String username) {
        return PortalServer.golds(server.user(username));
    }

    /** Scrolls a paged list to its end, where it asks for the next page. */
    public static void scrollToEnd(MyListView list) {
        // With 20 items: row 19 is selected, then onScroll gets first 19, visible 1, total 20. The
        // idle state change then lets the list act on reaching the end.
        list.setSelection(list.getAdapter().getCount() - 1);
        list.onScroll(list, list.getAdapter().getCount() - 1, 1, list.getAdapter().getCount());
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
