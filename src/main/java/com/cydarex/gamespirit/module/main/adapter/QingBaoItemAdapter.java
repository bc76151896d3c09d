/*
 * Binds each GameQingBao to a qing_bao_item row that shows its thumbnail, title, category name and
 * formatted publish date. Views are reused through the holder stored in the view tag, and every
 * bind rewrites all fields. Each bind also attaches a new QingBaoItemClickListener to the whole
 * row container, so tapping anywhere on the row opens that item's web detail screen.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameQingBao;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.module.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import z.hol.inject.ViewInject;

public final class QingBaoItemAdapter extends BaseListAdapter {

    /**
     * One Picasso instance, taken from the constructor's context, is shared by all thumbnails.
     */
    private Picasso picasso;

    public QingBaoItemAdapter(Context context, List items) {
        super(context, items);
        picasso = Picasso.with(context);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        QingBaoItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qing_bao_item, null);
            holder = new QingBaoItemHolder();
            ViewInject.inject(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (QingBaoItemHolder) convertView.getTag();
        }

        // 1 获取情报
        GameQingBao qingBao = (GameQingBao) items.get(position);
        // 2 显示图片
        if (!TextUtils.isEmpty(qingBao.getThumb())) {
            // TextUtils.isEmpty treats a null thumb and an empty one alike, so both fall back to
            // the launcher icon in the else branch.
            picasso.load(qingBao.getThumb()).into(holder.image);
        } else {
            picasso.load(R.drawable.ic_launcher).into(holder.image);
        }
        // 3 显示名字
        holder.title.setText(qingBao.getTitle());
        holder.category.setText(qingBao.getCategory_name());
        // The raw publish date goes through AppUtils.formatDate, which decides the shown format.
        holder.date.setText(AppUtils.formatDate(qingBao.getPublic_date()));

        // 4 设置点击事件
        holder.container.setOnClickListener(new QingBaoItemClickListener(this, qingBao));
        return convertView;
    }

}
