/*
 * Dialog button handler given to the bet-result prompt. It closes the dialog only when the button
 * reported is the negative one, and a click on any other button does nothing.
 */
package com.cydarex.gamespirit.module.daleto.bet;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final DaletoBetFragment fragment;
    
    CancelClickListener (DaletoBetFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE: //取消
                // Both dismiss and cancel are called; cancel also notifies any cancel listener set
                // on the dialog.
                dialog.dismiss();
                dialog.cancel();
                break;
        }
    }
}
