/*
 * A Dialog that DialogBuilder.show fills with its inflated layout. It uses the CustomAlertDialog
 * style and default onCreate behavior.
 */
package com.cydarex.gamespirit.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.cydarex.gamespirit.R;

public final class ThemedDialog extends Dialog {
    public ThemedDialog(Context context, int theme) {
        super(context, R.style.CustomAlertDialog);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
