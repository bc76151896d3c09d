/*
 * A fluent builder for an alert-style dialog. The setters only store the title, message, button
 * texts and listeners; show() does all view work. show() inflates the layout, fills or hides each
 * panel, swaps in a list when an adapter or items exist, wires both buttons, then creates and
 * shows a ThemedDialog. ButtonClickListener reads positiveButton, negativeButton and their
 * messages, and show() assigns all of these before the dialog appears. Each show() makes a new
 * DialogHandler around the new dialog, and the button messages are built from that handler.
 */
package com.cydarex.gamespirit.common.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydarex.gamespirit.R;

public final class DialogBuilder {

    ThemedDialog dialog;
    Message positiveMessage;
    Button positiveButton;
    Message negativeMessage;
    Button negativeButton;
    Handler mHandler;
    DialogInterface.OnClickListener itemsListener;
    public View spacer;
    private Context mContext;
    private CharSequence mTitle;
    private CharSequence message;
    private View layoutView;
    private View titleView;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Screen density, read once from the context at construction.
     */
    private float density;
    private CharSequence[] items;
    /**
     * This position is marked checked in the list during show(). The default 0 targets the first
     * row.
     */
    private int checkedItem = 0;
    boolean multiChoice = false;
    private boolean mCancelable = true;
    private int mLayout = 0;
    private ListView listView;
    private ListAdapter listAdapter;
    /**
     * Created once per builder and attached to both buttons, so both clicks reach the same
     * handler.
     */
    View.OnClickListener buttonClickListener = new ButtonClickListener(this);

    public DialogBuilder(Context context) {
        mContext = context;
        density = mContext.getResources().getDisplayMetrics().density;
    }

    /**
     * Button ids follow DialogInterface: BUTTON_POSITIVE or BUTTON_NEGATIVE; any other value
     * throws.
     */
    private void setButton(int whichButton, DialogInterface.OnClickListener listener, Message message) {
        // A listener without an explicit message becomes a message whose what is the button id and
        // whose obj is the listener. With both null the field stays null, and a click on that
        // button sends nothing.
        if (message == null && listener != null) {
            message = mHandler.obtainMessage(whichButton, listener);
        }
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveMessage = message;
                return;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeMessage = message;
                return;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    public final ThemedDialog show() {
        // A bit mask of the visible buttons, used below to decide the divider's visibility.
        int i = 0;
        boolean hasTitleView = false;
        // Layout id 0 means the default custom dialog layout. The view is inflated with no root.
        View view = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                mLayout == 0 ? R.layout.cad__custom_dialog : mLayout, null);
        ThemedDialog themeddialog;
        if (view == null) {
            themeddialog = null;
        } else {
            layoutView = view;
            // A null or empty title hides the whole title panel, not just its text.
            if (!TextUtils.isEmpty(mTitle))
                ((TextView) layoutView.findViewById(R.id.title_message))
                        .setText(mTitle);
            else
                layoutView.findViewById(R.id.title_panel).setVisibility(View.GONE);
            // An empty message hides contentPanel. If a list is added, contentPanel is made
            // visible again further down.
            if (!TextUtils.isEmpty(message))
                ((TextView) layoutView.findViewById(R.id.message))
                        .setText(message);
            else
                layoutView.findViewById(R.id.contentPanel).setVisibility(View.GONE);
            int itemLayout;
            if (multiChoice)
                itemLayout = R.layout.cad__select_dialog_singlechoice;
            else
                itemLayout = R.layout.cad__select_dialog_item;
            ListAdapter adapter = listAdapter;
            // An explicit listAdapter wins; the items array is only wrapped when no adapter was
            // given.
            if (adapter == null && (items != null)) {
                adapter = new ChoiceAdapter(this, mContext, itemLayout,
                        android.R.id.text1, items);
            }
            boolean hasList = false;
            if (adapter != null) {
                LinearLayout contentPanel = (LinearLayout) layoutView
                        .findViewById(R.id.contentPanel);
                View scrollView = layoutView.findViewById(R.id.scrollView);
                // The scroll view is removed so the list takes its slot in contentPanel.
                contentPanel.removeView(scrollView);
                listView = (ListView) LayoutInflater.from(mContext).inflate(
                        R.layout.cad__custom_dialog_listview, null);
                // Multi-choice dialogs still get single-choice mode.
                listView.setChoiceMode(multiChoice ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
                // A zero cache color hint is transparent.
                listView.setCacheColorHint(0);
                contentPanel.addView(listView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                // Height 0 with weight 1 lets the content panel take the remaining vertical space.
                contentPanel.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
                listView.setAdapter(adapter);
                listView.setItemChecked(checkedItem, true);
                if (itemsListener != null) {
                    listView.setOnItemClickListener(new ItemClickListener(this));
                }
                hasList = true;
            }
            positiveButton = (Button) layoutView.findViewById(R.id.button1);
            // The listener is attached even when the button is hidden below.
            positiveButton.setOnClickListener(buttonClickListener);
            if (TextUtils.isEmpty(positiveText)) {
                positiveButton.setVisibility(View.GONE);
            } else {
                positiveButton.setText(positiveText);
                positiveButton.setVisibility(View.VISIBLE);
                i |= 1;
            }
            negativeButton = (Button) layoutView.findViewById(R.id.button2);
            negativeButton.setOnClickListener(buttonClickListener);
            if (TextUtils.isEmpty(negativeText)) {
                negativeButton.setVisibility(View.GONE);
            } else {
                negativeButton.setText(negativeText);
                negativeButton.setVisibility(View.VISIBLE);
                i |= 2;
            }
            // 按钮状态位：1=确定按钮，2=取消按钮，4始终置位
            i |= 4;
            spacer = layoutView.findViewById(R.id.divider1);
            // Bit 4 is always set, so i is between 4 and 7 here. No buttons gives 4 (divider
            // hidden), positive only gives 5 (hidden), negative only gives 6 (shown), and both
            // give 7 (shown).
            if (i == 1 || i == 2 || i == 4) {
                spacer.setVisibility(View.GONE);
            } else if (i == 3) {
                spacer.setVisibility(View.VISIBLE);
            } else if (i == 5) {
                spacer.setVisibility(View.GONE);
            } else if (i == 6) {
                spacer.setVisibility(View.VISIBLE);
            } else if (i == 7) {
                spacer.setVisibility(View.VISIBLE);
            }
            if (titleView != null) {
                hasTitleView = true;
            }
            if (hasList) {
                LinearLayout contentPanel = (LinearLayout) layoutView
                        .findViewById(R.id.contentPanel);
                contentPanel.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) layoutView
                        .findViewById(R.id.customPanel).getLayoutParams()).weight = 0.0F;
            }
            if (hasTitleView) {
                LinearLayout contentPanel = (LinearLayout) layoutView
                        .findViewById(R.id.contentPanel);
                // A title view clears and hides contentPanel, including any list added above.
                contentPanel.removeAllViews();
                layoutView.findViewById(R.id.contentPanel).setVisibility(View.GONE);
            }
            dialog = new ThemedDialog(mContext, R.style.CustomAlertDialog);
            dialog.setContentView(layoutView);
            // This controls whether back presses and outside touches can cancel the dialog.
            dialog.setCancelable(mCancelable);
            // A fresh handler for each show(), wrapping this dialog. ButtonClickListener posts its
            // message 1 here.
            mHandler = new DialogHandler(dialog);
            // These calls must come after mHandler is assigned, because setButton obtains messages
            // from it.
            setButton(DialogInterface.BUTTON_POSITIVE, positiveListener, positiveMessage);
            setButton(DialogInterface.BUTTON_NEGATIVE, negativeListener, negativeMessage);
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }
            themeddialog = dialog;
        }

        themeddialog.show();
        return themeddialog;
    }

    public final DialogBuilder setPositiveButton(int i,
                                                DialogInterface.OnClickListener onclicklistener) {
        // The resource id is resolved to text right away, using the builder's context.
        positiveText = mContext.getString(i);
        positiveListener = onclicklistener;
        return this;
    }

    public final DialogBuilder setTitle(CharSequence charsequence) {
        mTitle = charsequence;
        return this;
    }

    public final DialogBuilder setPositiveButton(CharSequence charsequence,
                                                 DialogInterface.OnClickListener onclicklistener) {
        positiveText = charsequence;
        positiveListener = onclicklistener;
        return this;
    }

    public final DialogBuilder setCancelable(boolean flag) {
        mCancelable = flag;
        return this;
    }

    public final DialogBuilder setNegativeButton(int i,
                                                 DialogInterface.OnClickListener onclicklistener) {
        // Resolved right away, like the positive button's resource text.
        negativeText = mContext.getString(i);
        negativeListener = onclicklistener;
        return this;
    }

    public final DialogBuilder setMessage(CharSequence charsequence) {
        message = charsequence;
        return this;
    }

    public final DialogBuilder setNegativeButton(
            CharSequence charsequence,
            DialogInterface.OnClickListener onclicklistener) {
        negativeText = charsequence;
        negativeListener = onclicklistener;
        return this;
    }
}
