package com.cydarex.gamespirit.module.base;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.account.AccountActivity;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;

/**
 * Routes clicks from BaseLineTitleActivity's title bar. The back text closes the activity unless
 * its task monitor reports activity. The action text and right area open a logout confirmation
 * when the action text reads the logout label. Otherwise they open the account screen for a
 * logged-in user, or login and registration for anyone else. The title text shares this listener,
 * but no case matches its id, so its taps fall to default.
 */
final class BaseLineTitleClickListener
        implements View.OnClickListener {
    final BaseLineTitleActivity activity;

    BaseLineTitleClickListener(BaseLineTitleActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back_view:
                this.activity.finishIfIdle();
                break;
            case R.id.right_2_txt: // the label inside the right area has its own listener
            case R.id.right_ll:
                // the action text shows the logout label while a user is logged in
                if (this.activity.getString(R.string.account_exit_btn)
                        .equals(this.activity.actionText.getText())) {
                    DialogBuilder builder = new DialogBuilder(this.activity);
                    builder.setTitle("提示");
                    builder.setMessage("是否退出手遊精靈會員登入");
                    // Both dialog listeners keep this object so they can reach the activity and
                    // its action text.
                    LogoutDialogListener logoutListener = new LogoutDialogListener(this);
                    CancelDialogListener cancelListener = new CancelDialogListener(this);
                    // Cancel is the negative button and logout the positive one, which matches the
                    // BUTTON_POSITIVE checks in the listeners.
                    builder.setNegativeButton(R.string.dialog_cancel, cancelListener);
                    builder.setPositiveButton(R.string.dialog_confirm, logoutListener);
                    builder.show();

                } else {
                    // The returned instance is not used; the login check reads LoginUserCache.
                    LoginStateHolder.getInstance();
                    // A cached login user counts as logged in.
                    if (LoginUserCache.getInstance().getLoginUser() != null) {
                        Intent itent = new Intent(this.activity,
                                AccountActivity.class);
                        this.activity.startActivity(itent);
                    } else {
                        Intent itent = new Intent(this.activity,
                                LoginAndRegActivity.class);
                        this.activity.startActivity(itent);
                    }
                }
                break;
                default:
                    break;
        }
    }
}
