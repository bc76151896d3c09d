/*
 * Renders each GameGongLue as a category label above a grid of its titles, reusing row views
 * through a GameGongLueHolder stored as the view tag. Each grid gets the item's own title adapter
 * and an explicit height computed from how many titles it holds.
 */
package com.cydarex.gamespirit.module.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameGongLue;
import com.cydarex.gamespirit.common.util.DisplayUtils;
import com.cydarex.gamespirit.module.base.BaseListAdapter;

import java.util.List;

import z.hol.inject.ViewInject;

public final class GameGongLueAdapter extends BaseListAdapter {

    public GameGongLueAdapter(Context context, List items) {

        super(context, items);
    }

    @Override
    public final long getItemId(int position) {

        return 0L;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {

        View view = null;
        GameGongLueHolder holder = null;

        if (null == v) {
            view = this.inflater.inflate(R.layout.item_gonglue, null);

            holder = new GameGongLueHolder(this);

            ViewInject.inject(view, holder);

            view.setTag(holder);
        } else {
            view = v;

            holder = (GameGongLueHolder) view.getTag();
        }

        GameGongLue lue = (GameGongLue) this.items.get(position);

        holder.titleGrid.setAdapter(lue.getGameGongLueTitleAdapter());

        holder.categoryText.setText(lue.getGlcategory_name());

        // The grid height is ceil(count / 3) rows of 40dp plus 20dp. For example, 7 titles give 2
        // full rows plus 1 partial row, so 3 * 40 + 20 = 140dp, which is then converted to pixels.
        int length = lue.getGameGongLueTitles().size();

        // rows of three titles, rounded up
        int rowCount = length / 3;

        // A partial last row still needs a full row's height; 0 titles give 0 rows, and the grid
        // is then only 20dp tall.
        if (length % 3 != 0) {
            rowCount++;
        }

        int height = rowCount * 40 + 20;

        // The width fills the parent; only the height is fixed, so it must stay in step with the
        // 40dp cell height set by GameGongLueTitleAdapter.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                DisplayUtils.dpToPx(height));

        holder.titleGrid.setLayoutParams(lp);

        return view;
    }
}
