/*
 * Holds the thumbnail, source, date, container and title views of one GameMoive row, bound from
 * their @BindId ids, so GameMoiveAdapter can rebind a recycled row without looking the views up
 * again.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.view.RoundAngleImageView;

import z.hol.inject.annotation.BindId;

final class MoiveHolder {

    MoiveHolder(GameMoiveAdapter adapter) {

        this.adapter = adapter;
    }

    @BindId(R.id.img_thumb)
    public RoundAngleImageView thumbImage;

    @BindId(R.id.tv_source)
    TextView sourceText;

    @BindId(R.id.tv_date)
    TextView timeText;

    @BindId(R.id.item_container)
    public LinearLayout container;

    @BindId(R.id.tv_title)
    TextView        titleText;
    final GameMoiveAdapter adapter;
}
