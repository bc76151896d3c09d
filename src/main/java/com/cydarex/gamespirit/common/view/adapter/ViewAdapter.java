/*
 * A minimal adapter contract: observer registration, an item count, and one View per position,
 * built from a convertView.
 */
package com.cydarex.gamespirit.common.view.adapter;

import android.database.DataSetObserver;
import android.view.View;

public interface ViewAdapter {

    public abstract void registerDataSetObserver(DataSetObserver observer);

    public abstract void unregisterDataSetObserver(DataSetObserver observer);

    public abstract int getCount();

    public abstract View getView(int position, View convertView);

}
