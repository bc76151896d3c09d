package com.cydarex.gamespirit.module.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter extends BaseAdapter {

	public Context				mContext;
	public LayoutInflater		inflater;
	public List					items;

	public BaseListAdapter(Context context, List items) {
		mContext = context;
		this.items = items;
		// Requires a non-null context; the inflater is fetched once here and shared by every row
		// built by subclasses.
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final void addItems(List list) {
		items.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the backing list with the caller's list rather than copying into the old one, so
	 * later edits to that list show up here. The old list is emptied unless it is the new one.
	 */
	public final void setItems(List list) {
		if (items != null && items != list) {
			items.clear();
		}
    	items = null;
    	items = list;
    	notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the view can still ask for a count.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end give null instead of throwing; a negative position still reaches
		// the list.
		return position < items.size() ? items.get(position) : null;
	}
}
