/*
 * Tests the comments tab of the game detail screen, opened on game 2 through
 * GameDetailActivityTest.open. Posting while logged out must open LoginAndRegActivity, and an
 * empty comment or reply must be refused with a toast. Two posted comments must be listed newest
 * first. A reply to the older comment must update that row in place and, after a fresh getView,
 * the list's reply counts. reply() sends a reply text through the dialog a row opens.
 */
package com.cydarex.gamespirit.module.search;

import static com.cydarex.gamespirit.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cydarex.gamespirit.Backend;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C7 read and post comments and replies: the comments tab of the game detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchCommentFragmentTest {
    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    /** The reply dialog of a comment row, its text typed and sent. */
    private static void reply(View row, String content) {
        row.findViewById(R.id.tv_reply).performClick();
        // The tv_reply click just opened the reply dialog, which is why getLatestDialog, the most
        // recent dialog, returns it here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reply)).setText(content);
        dialog.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void commentsAndRepliesArePostedAndListedNewestFirst() {
        final GameDetailActivity activity = GameDetailActivityTest.open("2");
        activity.findViewById(R.id.tab_radio_four).performClick();
        Backend.waitFor("no comments", () -> activity.findViewById(R.id.comment_empty_text) != null
                && "暫無遊戲評論數據".equals(text(activity, R.id.comment_empty_text)));
        EditText input = (EditText) activity.findViewById(R.id.comment_content);
        View submit = activity.findViewById(R.id.submit_comment);
        input.setText("很好玩");
        // No user is logged in yet, so the submit must send the user to the login screen instead
        // of posting.
        submit.performClick();
        assertEquals(LoginAndRegActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Backend.loginAs("player01");
        input.setText("");
        submit.performClick();
        assertEquals("請輸入評論內容", ShadowToast.getTextOfLatestToast());

        final ListView list = (ListView) activity.findViewById(R.id.comment_list);
        // Each text is posted in turn, and the loop waits until it shows at position 1, the newest
        // slot. After both posts, the first comment has moved down to position 2. The second text
        // has a space, a slash and a question mark, which must come back unchanged for the
        // equality check to pass.
        for (String comment : new String[] {"很好玩", "推薦 給朋友/同學?"}) {
            input.setText(comment);
            submit.performClick();
            Backend.waitFor("the comment listed", () -> list.getAdapter() != null
                    && comment.equals(text(list.getAdapter().getView(1, null, list), R.id.tv_content)));
        }
        assertEquals("評論：2", text(activity, R.id.comment_count));
        final View older = list.getAdapter().getView(2, null, list);
        assertEquals("很好玩", text(older, R.id.tv_content));
        assertEquals("player01", text(older, R.id.tv_username));

        older.findViewById(R.id.item_container).performClick();
        reply(older, "");
        assertEquals("請輸入回覆內容", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no spinner left over the screen
        reply(older, "我也覺得");
        // The count is read from the same older row view the reply was sent from, so that view
        // must update itself without a fresh getView.
        Backend.waitFor("the reply", () -> "共有 1 條回覆".equals(text(older, R.id.reply_count_text)));
        LinearLayout replies = (LinearLayout) older.findViewById(R.id.reply_list);
        assertEquals(2, replies.getChildCount()); // a spacer and the reply
        assertEquals("我也覺得", text(replies.getChildAt(1), R.id.tv_content));
        // A fresh getView of the reloaded list must give the older comment one reply while the
        // newer one, at position 1, still shows 0.
        Backend.waitFor("the list again", () -> "1".equals(text(list.getAdapter().getView(2, null, list), R.id.tv_reply_count)));
        assertEquals("0", text(list.getAdapter().getView(1, null, list), R.id.tv_reply_count));
    }
}
