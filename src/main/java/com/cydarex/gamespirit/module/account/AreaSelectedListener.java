/*
 * Copies the spinner item at the selected position into RegisterFragment.areaCode for later
 * requests; clearing the selection keeps the last value.
 */
package com.cydarex.gamespirit.module.account;

import android.view.View;
import android.widget.AdapterView;

final class AreaSelectedListener implements AdapterView.OnItemSelectedListener {
    final RegisterFragment owner;

    AreaSelectedListener(RegisterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        owner.areaCode = (String) owner.spinnerAdapter.getItem(i);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
