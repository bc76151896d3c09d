/*
 * Binds each Game in the adapter's list to a grid row that shows its logo and name. The logo and
 * name are sized to a quarter of the screen width after an 80-pixel margin. getView inflates and
 * injects a holder only when no view is passed in; otherwise it reuses the holder stored in the
 * view's tag. It then overwrites the row's fields for the current position. Tapping the image
 * hands the Game to GameItemClickListener, which opens its detail screen.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.common.util.ScreenUtils;
import com.cydarex.gamespirit.module.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import z.hol.inject.ViewInject;

public final class GameAdapter extends BaseListAdapter {

    /**
     * One Picasso instance, taken from the constructor's context, is shared by all rows.
     */
    private Picasso picasso;

    public GameAdapter(Context context, List items) {
        super(context, items);
        picasso = Picasso.with(context);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        GameItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_hv_listitem, null);
            holder = new GameItemHolder(this);
            ViewInject.inject(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (GameItemHolder) convertView.getTag();
        }

        // 1 获取游戏
        Game game = (Game) items.get(position);
        // 2 显示图片
        if (!TextUtils.isEmpty(game.getLogourl())) {
            // While the image loads, or if the load fails, the launcher icon is shown, so a reused
            // row does not keep the logo of the item it showed before.
            picasso.load(game.getLogourl()).error(R.drawable.ic_launcher)
                    .placeholder(R.drawable.ic_launcher).into(holder.image);
        } else {
            picasso.load(R.drawable.ic_launcher).into(holder.image);
        }
        // 3 显示名字
        holder.title.setText(game.getGame_name());
        // 5 设置宽度
        int itemWidth = (ScreenUtils.getScreenWidth() - 80) / 4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        holder.image.setLayoutParams(params);
        holder.title.setWidth(itemWidth);
        // 4 设置点击事件
        holder.image.setOnClickListener(new GameItemClickListener(this, game));
        return convertView;
    }

}
