/*
 * Fills the title grid inside a GameGongLue row, one cell per GameGongLueTitle. Each cell is given
 * a fixed size, and a click on it opens that title. The three-per-row width matches the row count
 * the outer adapter uses to size the grid.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameGongLueTitle;
import com.cydarex.gamespirit.common.util.DisplayUtils;
import com.cydarex.gamespirit.common.util.ScreenUtils;
import com.cydarex.gamespirit.module.base.BaseListAdapter;

import java.util.List;

import z.hol.inject.ViewInject;

public final class GameGongLueTitleAdapter extends BaseListAdapter {

    public GameGongLueTitleAdapter(Context context, List items) {

        super(context, items);
    }

    @Override
    public final long getItemId(int position) {

        return 0L;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {

        View view = null;
        GameGongLueTitleHolder holder = null;

        if (null == v) {
            view = this.inflater.inflate(R.layout.item_gonglue_title, null);

            holder = new GameGongLueTitleHolder(this);

            ViewInject.inject(view, holder);

            view.setTag(holder);
        } else {
            view = v;

            holder = (GameGongLueTitleHolder) view.getTag();
        }

        GameGongLueTitle title = (GameGongLueTitle) this.items
                .get(position);

        holder.titleText.setText(title.getTitle());

        // three titles per row
        int width = (ScreenUtils.getScreenWidth() - 40) / 3;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                DisplayUtils.dpToPx(40));

        holder.container.setLayoutParams(lp);

        // The listener is rebuilt on each bind, so a recycled cell opens the title it shows now.
        holder.container.setOnClickListener(new TitleClickListener(this,
                title));

        return view;
    }
}
