/*
 * Handles a tap on the spin button. A guest is sent to log in. For a logged-in user, the button is
 * disabled, the balance shown drops by the spin cost at once, and a spin request is sent whose
 * reply goes to the activity's line requester.
 */
package com.cydarex.gamespirit.module.main;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.account.LoginAndRegActivity;

final class SlotMachineSpinClickListener implements View.OnClickListener {
    final SlotMachineActivity activity;

    SlotMachineSpinClickListener(SlotMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginStateHolder.getInstance();
        // A guest is sent to log in and the button stays enabled.
        if (LoginUserCache.getInstance().getLoginUser() == null) {
            activity.startActivity(new Intent(activity, LoginAndRegActivity.class));
            return;
        }
        // The button stays off until something turns it back on, such as the slot machine cancel
        // listeners, so repeat taps send no extra requests. getGolds must parse as an integer or
        // parseInt throws; for example, "50" shows as 48.
        activity.spinButton.setEnabled(false);
        LoginStateHolder.getInstance();
        // one spin costs 2 golds; show the deducted balance right away
        activity.goldText.setText(Integer.parseInt(LoginUserCache.getInstance().getLoginUser().getGolds()) - 2+"");

        ApiClient apiClient = ApiClient.getInstance(activity);
        LoginStateHolder.getInstance();
        apiClient.playTigerMachine(
                LoginUserCache.getInstance().getLoginUser().getUsername(),
                ApiClient.buildAuthToken(), activity.getLineRequester());
    }
}
