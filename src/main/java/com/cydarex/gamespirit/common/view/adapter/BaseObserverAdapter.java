/*
 * Gives ViewAdapter implementations observer bookkeeping. The list is created on the first
 * register, so an unregister before any register does nothing. Duplicate registrations are kept,
 * and each remove drops one occurrence.
 */
package com.cydarex.gamespirit.common.view.adapter;

import android.database.DataSetObserver;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseObserverAdapter implements ViewAdapter {

    private List observers;

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        if (observers == null) {
            observers = new LinkedList();
        }

        observers.add(observer);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }
}
