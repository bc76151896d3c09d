/*
 * ViewInject.inject fills the five public fields by matching each BindId id in the qing_bao_item
 * layout, and QingBaoItemAdapter then sets all of them on every bind.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

/**
 * View holder for QingBaoItemAdapter rows, filled by ViewInject.inject.
 */
final class QingBaoItemHolder {
    @BindId(R.id.game_name_tv)
    public TextView title;
    @BindId(R.id.img)
    public RoundAngleImageView image;
    @BindId(R.id.category)
    public TextView category;
    @BindId(R.id.date)
    public TextView date;
    /**
     * QingBaoItemAdapter makes the whole row the click target through this field.
     */
    @BindId(R.id.container)
    public LinearLayout container;

}
