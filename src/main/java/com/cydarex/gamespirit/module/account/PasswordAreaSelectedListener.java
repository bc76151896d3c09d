/*
 * Copies the spinner item at the selected position into UpdatePwdActivity.areaCode for later
 * requests; clearing the selection keeps the last value.
 */
package com.cydarex.gamespirit.module.account;

import android.view.View;
import android.widget.AdapterView;

final class PasswordAreaSelectedListener implements AdapterView.OnItemSelectedListener {
    final UpdatePwdActivity activity;

    PasswordAreaSelectedListener(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        activity.areaCode = (String) activity.spinnerAdapter.getItem(i);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
