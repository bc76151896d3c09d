/*
 * Holds a number cell's text view, bound by id through annotation injection, together with the
 * adapter that created it.
 */
package com.cydarex.gamespirit.module.daleto.adapter;

import android.widget.TextView;

import com.cydarex.gamespirit.R;

import z.hol.inject.annotation.BindId;

final class DaletoNumberViewHolder {
	@BindId(R.id.daleto_number_default)
	public TextView	numberText;
	final DaletoNumberAdapter	adapter;
	
	DaletoNumberViewHolder(DaletoNumberAdapter daletoNumberAdapter) {
		adapter = daletoNumberAdapter;
	}

}
