package com.cydarex.gamespirit.module.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.view.dialog.ThemedDialog;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Test helper for the account screens: typing, tapping, and reading toasts, dialogs and SMS codes. */
final class Ui {
    /**
     * Only static helpers, so there is no instance.
     */
    private Ui() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the screen that the given screen asked for last, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A screen that started nothing gives null here, and the message then reads "got null"
        // instead of throwing a NullPointerException.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + next);
        }
        // The screen is built with the started intent, so it receives the extras the first screen
        // put on it.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return Backend.text(screen, id);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the work the click posted to the main looper, so the test sees its result at once.
        ShadowLooper.idleMainLooper();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a new toast and gives its text. */
    static String nextToast(Runnable action) {
        // The count of toasts is compared rather than their text, so a toast with the same text as
        // the last one still counts as new.
        int before = ShadowToast.shownToastCount();
        action.run();
        Backend.waitFor("a toast", () -> ShadowToast.shownToastCount() > before);
        return toast();
    }

    /** Waits for a new message dialog (not the loading one) and gives its message. */
    static String nextDialog(Runnable action) {
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        // The loading dialog also becomes the latest dialog. Only a ThemedDialog that differs from
        // the one before ends the wait.
        Backend.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof ThemedDialog);
        return dialogText(R.id.message);
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Taps a button of the latest dialog (R.id.button1 positive, R.id.button2 negative). */
    static void dialogTap(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the screen's choose-picture button, then the dialog's button with this label: the chooser it starts. */
    static Intent choosePicture(Activity screen, int chooseButton, int dialogButton, String label) {
        tap(screen, chooseButton);
        assertEquals(label, dialogText(dialogButton));
        dialogTap(dialogButton);
        // The chooser is started for a result, so it is read from the result queue, not from plain
        // starts.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** The code the SMS stand-in sent for this action and phone. */
    static String smsCode(String act, String region, String phone) {
        // The key joins action, region and phone with slashes.
        return Backend.server().data.getJSONObject("account").getJSONObject("codes")
                .getJSONObject(act + "/" + region + "/" + phone).getString("code");
    }

    /**
     * A mounted SD card. AppUtils keeps the storage folder of the first test that loaded it, which Robolectric has
     * removed since: give that folder its parent back, so the screen can make its image folder.
     */
    static void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Only the parent is made. The screen makes the image folder itself.
        new File(AppUtils.ROOT_DIR).getParentFile().mkdirs();
    }
}
