package com.cydarex.gamespirit.common.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * Stores the builder, but the row views come straight from ArrayAdapter.
 */
final class ChoiceAdapter extends ArrayAdapter {
    final DialogBuilder builder;

    ChoiceAdapter(DialogBuilder dialogbuilder, Context context, int i, int j,
                  CharSequence[] acharsequence) {
        // The field id j is ignored; text always goes into android.R.id.text1.
        super(context, i, android.R.id.text1, acharsequence);
        builder = dialogbuilder;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        return super.getView(i, view, viewgroup);
    }
}
