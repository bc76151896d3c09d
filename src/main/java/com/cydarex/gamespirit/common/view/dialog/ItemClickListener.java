package com.cydarex.gamespirit.common.view.dialog;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final DialogBuilder builder;

    ItemClickListener(DialogBuilder dialogbuilder) {
        builder = dialogbuilder;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i,
                                  long l) {

        // The clicked row's position is passed as the item index.
        builder.itemsListener.onClick(builder.dialog, i);
        // Single-choice dialogs close after a pick; multi-choice dialogs stay open for more picks.
        if (!builder.multiChoice) {
            builder.dialog.dismiss();
        }
    }
}
