/*
 * Exercises the app's dialogs inside a bare Activity. The first test covers a built dialog with
 * two buttons. The rest drive LoadingDialog through its static show and dismiss calls, with and
 * without cancelling by back. Since those calls hand back no dialog, each test reads the shown one
 * through ShadowDialog.getLatestDialog. The last test checks that a callback given to one showing
 * does not fire on a later one.
 */
package com.cydarex.gamespirit.common.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cydarex.gamespirit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {

    @Test
    public void dialogShowsItsTextsAndThePositiveButtonReachesItsListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicks = new ArrayList<>();
        // The texts are passed as strings and the button labels as resource ids. show() returns
        // the ThemedDialog it displayed, which the assertions read by view id.
        ThemedDialog dialog = new DialogBuilder(activity)
                .setTitle("提示")
                .setMessage("是否退出")
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        // Records the which value, so the test can check that the listener got
                        // BUTTON_POSITIVE and was called exactly once.
                        clicks.add(which);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();

        assertTrue(dialog.isShowing());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.title_message)).getText().toString());
        assertEquals("是否退出", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        Button positive = (Button) dialog.findViewById(R.id.button1);
        Button negative = (Button) dialog.findViewById(R.id.button2);
        assertEquals("確定", positive.getText().toString());
        assertEquals("取消", negative.getText().toString());
        // With both a positive and a negative button set, the divider between them is visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.divider1).getVisibility());

        positive.performClick();
        // The click's effects may be posted, so the looper is run before the listener call and the
        // closing are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(1, clicks.size());
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogShowsItsMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The true argument lets back cancel this dialog, as the later tests contrast with false.
        // The null argument gives no callback.
        LoadingDialog.showWithMessage(activity, "正在登入...", true, null);
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("正在登入...", ((TextView) shown.findViewById(R.id.message)).getText().toString());
        LoadingDialog.dismiss(false);
        assertFalse(shown.isShowing());
    }

    @Test
    public void backLeavesALoadingDialogThatMayNotBeCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        LoadingDialog.showWithMessage(activity, "正在獲取手機驗證碼...", false, () -> calls.add("dismissed"));
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // With cancelling turned off, back leaves the dialog showing and the dismiss callback
        // unrun.
        shown.onBackPressed();
        assertTrue(shown.isShowing());
        assertTrue(calls.isEmpty());
        // Dismissed here so the dialog does not stay showing after the test.
        LoadingDialog.dismiss(false);
    }

    @Test
    public void backOnAPlainLoadingDialogCallsNoEarlierCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        LoadingDialog.showWithMessage(activity, "正在登入...", true, () -> calls.add("login"));
        LoadingDialog.dismiss(false);
        // The second showing passes no callback, so only the first showing's callback could reach
        // the list.
        LoadingDialog.show(activity, true);
        // Back on the second dialog must not run the login callback from the first, already
        // dismissed showing; the empty list confirms it.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(calls.isEmpty());
    }
}
