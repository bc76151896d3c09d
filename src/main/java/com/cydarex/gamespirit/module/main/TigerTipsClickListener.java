/*
 * Click handler that opens TigerTipsWebActivity from the slot machine activity. It reads no state
 * and passes no extras in the intent.
 */
package com.cydarex.gamespirit.module.main;

import android.content.Intent;
import android.view.View;

final class TigerTipsClickListener implements View.OnClickListener {
    final SlotMachineActivity activity;

    TigerTipsClickListener(SlotMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, TigerTipsWebActivity.class);
        activity.startActivity(intent);
    }

}
