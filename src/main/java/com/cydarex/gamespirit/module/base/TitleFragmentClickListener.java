package com.cydarex.gamespirit.module.base;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydarex.gamespirit.GameApplication;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.account.AccountActivity;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;

/**
 * Routes title-bar clicks for BaseLineTitleFragment. The back text calls handleBack. When the
 * action text reads the logout label, the action text and right area log out at once: they clear
 * the cached user, reset the label, broadcast com.game.logout and open login. Unlike the activity
 * version, there is no confirmation dialog and the host activity is not finished. Otherwise they
 * open the account screen for a logged-in user, or the login screen.
 */
final class TitleFragmentClickListener
        implements View.OnClickListener {
    final BaseLineTitleFragment fragment;

    TitleFragmentClickListener(BaseLineTitleFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back_view:
                this.fragment.handleBack();
                break;
            case R.id.right_2_txt: // the label inside the right area has its own listener
            case R.id.right_ll:
                // the action text shows the logout label while a user is logged in
                if (this.fragment.getString(R.string.account_exit_btn)
                        .equals(this.fragment.actionText.getText())) {
                    LoginStateHolder.getInstance();
                    LoginUserCache.getInstance().clearLoginUser();
                    TextView actionText = fragment.actionText;
                    // Starts from the login label and switches to the account label only if the
                    // cache still returns a user after clearing.
                    int strId = R.string.title_action_login;
                    LoginStateHolder.getInstance();
                    if (LoginUserCache.getInstance().getLoginUser() != null)
                        strId = R.string.title_action_account;
                    actionText.setText(strId);
                    Intent intent = new Intent("com.game.logout");
                    // Uses the application context, so the broadcast does not depend on the
                    // fragment's host activity.
                    GameApplication.getInstance()
                            .sendBroadcast(intent);
                    Intent itent = new Intent(this.fragment.getActivity(),
                            LoginAndRegActivity.class);
                    // Started through the fragment, which must be attached to an activity at that
                    // moment.
                    this.fragment.startActivity(itent);
                } else {
                    LoginStateHolder.getInstance();
                    // A cached login user means logged in, which leads to the account screen.
                    if (LoginUserCache.getInstance().getLoginUser() != null) {
                        Intent itent = new Intent(this.fragment.getActivity(),
                                AccountActivity.class);
                        this.fragment.startActivity(itent);
                    } else {
                        Intent itent = new Intent(this.fragment.getActivity(),
                                LoginAndRegActivity.class);
                        this.fragment.startActivity(itent);
                    }
                }
                break;
                default:
                    break;
        }
    }
}
