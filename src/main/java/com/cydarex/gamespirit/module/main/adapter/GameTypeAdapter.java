/*
 * Binds each GameTypeManager to a row with a type label, a "more" button and a nested grid, and
 * the manager itself supplies the grid's adapter. Views are inflated and injected once, then
 * reused through the view tag. Each bind replaces the grid adapter, the label and the click
 * listener, so a reused row shows only its current category.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameTypeManager;
import com.cydarex.gamespirit.module.base.BaseListAdapter;

import java.util.List;

import z.hol.inject.ViewInject;

public final class GameTypeAdapter extends BaseListAdapter {

	public GameTypeAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		GameTypeHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_type_listitem, null);
			holder = new GameTypeHolder();
			ViewInject.inject(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (GameTypeHolder) convertView.getTag();
		}

		// 1 获取分类
		GameTypeManager typeManager = (GameTypeManager) items.get(position);
		// 2 设置游戏列表
		holder.gridView.setAdapter(typeManager.getHvListViewAdapter());
		// 3 显示名字
		holder.typeLabel.setText(typeManager.getType());
		// 4 设置点击事件
		holder.moreButton
				.setOnClickListener(new GameTypeClickListener(this, typeManager));
		return convertView;
	}

	
}
