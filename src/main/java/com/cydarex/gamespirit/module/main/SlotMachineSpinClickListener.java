package com.cydarex.gamespirit.module.main;

import android.view.View;

import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

/**
 * Starts a spin: blocks repeat taps, shows the cost at once and sends the play request.
 */
final class SlotMachineSpinClickListener implements View.OnClickListener {
    final SlotMachineActivity activity;

    SlotMachineSpinClickListener(SlotMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Stays disabled until a cancel dialog button turns it back on.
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
