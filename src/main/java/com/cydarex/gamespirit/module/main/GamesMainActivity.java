/*
 * Builds the tab bar in initView by registering one fragment class per radio button with
 * RadioTabSwitcher, and records each fragment in fragments as onTabChanged reports it. Whenever
 * the screen resumes or the broadcast arrives, the title button text of every recorded fragment is
 * set from whether a user is logged in, and the task tab reloads if its view exists. The receiver
 * registered in initView is unregistered in onDestroy.
 */
package com.cydarex.gamespirit.module.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseActivity;
import com.cydarex.gamespirit.picker.RadioTabSwitcher;
import com.cydarex.gamespirit.picker.TabChangeListener;

/**
 * The main screen and launcher: five tabs (news, games, tasks, gift packs, gold shop) in one
 * container. The int extra "Tag" picks the tab; the "com.game.logout" broadcast, sent on login,
 * register and logout, refreshes the tabs' title button and the task list.
 */
public class GamesMainActivity extends BaseActivity implements TabChangeListener {
    /**
     * The order must match the radio buttons: the Tag extra indexes both, and the receiver casts
     * index 2 to GameTaskFragment.
     */
    private static final Class[] TABS = {HomeBannerFragment.class, GameSearchFragment.class,
            GameTaskFragment.class, SearchFragment.class, GiftListFragment.class};

    private RadioGroup tabGroup;
    /**
     * Null for a tab until that tab has first been shown.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (Fragment fragment : fragments) {
                showTitleAction(fragment);
            }
            GameTaskFragment tasks = (GameTaskFragment) fragments[2];
            // A tab that has never been shown, or whose view has been destroyed, is skipped here.
            if (tasks != null && tasks.getView() != null) {
                tasks.loadData();
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main_layout);
        tabGroup = (RadioGroup) findViewById(R.id.top);
        RadioTabSwitcher switcher = new RadioTabSwitcher(this, tabGroup, R.id.container);
        for (Class tab : TABS) {
            switcher.addTab(tab.getName(), tab, null);
        }
        switcher.setTabListener(this);
        IntentFilter filter = new IntentFilter("com.game.logout");
        // The flagged overload exists from Android 13 on; RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginReceiver, filter);
        }
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent for any later reader.
        setIntent(intent);
        selectTab(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Fragment fragment : fragments) {
            showTitleAction(fragment);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    private void selectTab(Intent intent) {
        // A missing extra gives 0, the first tab; an index out of range leaves the current tab as
        // it is.
        int tab = intent.getIntExtra("Tag", 0);
        if (tab >= 0 && tab < TABS.length) {
            tabGroup.check(tabGroup.getChildAt(tab).getId());
        }
    }

    @Override
    public void onTabChanged(int newTab, Fragment fragment) {
        fragments[newTab] = fragment;
        // Runs pending transactions so that a just-added fragment has its view before
        // showTitleAction reads it; otherwise getView could still be null and the text would stay
        // stale.
        getSupportFragmentManager().executePendingTransactions();
        showTitleAction(fragment);
    }

    /** The tab's title button leads to the account screen when a user is logged in, else to login. */
    private void showTitleAction(Fragment fragment) {
        View view = fragment == null ? null : fragment.getView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.right_2_txt)).setText(
                    LoginUserCache.getInstance().getLoginUser() != null
                            ? R.string.title_action_account : R.string.title_action_login);
        }
    }
}
