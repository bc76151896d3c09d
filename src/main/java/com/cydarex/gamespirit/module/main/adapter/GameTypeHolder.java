/*
 * Holder whose three fields ViewInject.inject fills, by their BindId ids, from the
 * home_type_listitem row that GameTypeAdapter inflates.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.widget.GridView;
import android.widget.TextView;

import com.cydarex.gamespirit.R;

import z.hol.inject.annotation.BindId;

final class GameTypeHolder {
    @BindId(R.id.type_label)
	public TextView typeLabel;
	@BindId(R.id.more)
	public TextView moreButton;
	@BindId(R.id.hv_gridview)
	public GridView gridView;
	
	
}
