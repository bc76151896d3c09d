/*
 * An ArrayAdapter over the builder's CharSequence items. DialogBuilder.show creates it only when
 * no explicit ListAdapter is set. Each row inflates the given layout and puts the item text in
 * text1.
 */
package com.cydarex.gamespirit.common.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

final class ChoiceAdapter extends ArrayAdapter {
    final DialogBuilder builder;

    ChoiceAdapter(DialogBuilder builder, Context context, int resource, int textViewResourceId,
                  CharSequence[] items) {
        // The field id textViewResourceId is ignored; text always goes into android.R.id.text1.
        super(context, resource, android.R.id.text1, items);
        this.builder = builder;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Rows come straight from ArrayAdapter, with no per-row changes.
        return super.getView(position, convertView, parent);
    }
}
