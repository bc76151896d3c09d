/*
 * An item click handler that DialogBuilder.show installs only when itemsListener is non-null. It
 * passes the clicked position to that listener as the which value. It then dismisses the dialog
 * unless multiChoice is set.
 */
package com.cydarex.gamespirit.common.view.dialog;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final DialogBuilder builder;

    ItemClickListener(DialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position,
                                  long id) {

        builder.itemsListener.onClick(builder.dialog, position);
        if (!builder.multiChoice) {
            builder.dialog.dismiss();
        }
    }
}
