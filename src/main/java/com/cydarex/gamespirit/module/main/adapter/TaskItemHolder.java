/*
 * ViewInject.inject fills the seven public fields from the task_item layout by each BindId id.
 * TaskAdapter sets them on every bind and attaches the row's click listener to container.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

final class TaskItemHolder {
    @BindId(R.id.game_name_tv)
    public TextView name;
    @BindId(R.id.img)
    public RoundAngleImageView logo;
    @BindId(R.id.task_desc)
    public TextView description;
    @BindId(R.id.task_status)
    public TextView status;
    @BindId(R.id.task_unifcoin)
    public TextView price;
    @BindId(R.id.task_processnumber)
    public TextView userCountText;
    @BindId(R.id.container)
    public LinearLayout container;

}
