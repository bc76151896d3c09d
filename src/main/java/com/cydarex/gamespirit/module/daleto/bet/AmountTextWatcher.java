/*
 * Keeps the fragment's total-price label in step with its amount field: after each edit it
 * multiplies the typed count by 2, and it shows 0 when the field is empty.
 */
package com.cydarex.gamespirit.module.daleto.bet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {

    final DaletoBetFragment fragment;

    AmountTextWatcher(DaletoBetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public final void afterTextChanged(Editable edit) {

    }

    @Override
	public final void onTextChanged(CharSequence sequence, int start, int before,
			int count) {

		// The count is re-read from the field rather than from the sequence argument. For example,
		// "3" gives 共 6 金幣, and an empty field gives 共 0 金幣.
		if (!TextUtils.isEmpty(fragment.amountEdit.getText().toString())) {
			fragment.totalPriceText.setText("共 "+Integer.parseInt(fragment.amountEdit.getText()
					.toString()) * 2 + " 金幣");
		} else {
			fragment.totalPriceText.setText("共 0 金幣");
		}

    }

    @Override
	public final void beforeTextChanged(CharSequence sequence, int start, int count,
			int after) {

    }
}
