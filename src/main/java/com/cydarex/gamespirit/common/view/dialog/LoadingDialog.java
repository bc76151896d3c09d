package com.cydarex.gamespirit.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cydarex.gamespirit.R;

/**
 * 加载对话框
 *
 */
public final class LoadingDialog extends Dialog {

    /**
     * 默认宽高，单位dp
     */
    private static int width = 150;
    private static int height = 150;

    /**
     * One shared instance: while it exists, later show calls reuse it and ignore new context,
     * message and cancelable values. It goes with its window, also when its activity ends without
     * dismiss.
     */
    private static LoadingDialog instance;
    private static CancelCallback callback;

    private LoadingDialog(Context context) {
        this(context, width, height, R.layout.progressdialog, R.style.LoadingDialogStyle, null);
    }

    /**
     * The size, layout and style arguments are ignored except for size, given in dp; 150 dp at
     * density 2.0 gives 300 px.
     */
    private LoadingDialog(Context context, int width, int height, int layout, int style, String message) {
        super(context, R.style.LoadingDialogStyle);
        setContentView(R.layout.progressdialog);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float density = context.getResources().getDisplayMetrics().density;
        lp.width = (int) (width * density);
        lp.height = (int) (height * density);
        lp.gravity = Gravity.CENTER;
        // This passes a color resource id as a color value rather than a resolved color.
        window.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
        window.setAttributes(lp);

        TextView messageText = (TextView) findViewById(R.id.message);
        if (messageText != null) {
            if (message != null && !message.equals("")) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(message);
            } else {
                messageText.setVisibility(View.GONE);
            }
        }
    }

    private LoadingDialog(Context context, String message) {
        this(context, width, height, R.layout.progressdialog, R.style.LoadingDialogStyle, message);
    }

    /**
     * 显示自定义文字
     */
    public static void showWithMessage(Context context, String message, boolean cancelable, CancelCallback callback) {
        // The callback is replaced on every call, even when the existing dialog is reused.
        LoadingDialog.callback = callback;

        if (instance == null) {
            instance = new LoadingDialog(context, message);
            instance.setOnCancelListener(new SilentCancelListener());
            instance.setCancelable(cancelable);
        }

        if (!instance.isShowing()) {
            instance.show();
        }
    }

    /**
     * 默认显示，可取消
     */
    public static void show(Context context, boolean cancelable) {
        // No callback here, so one left from an earlier showWithMessage cannot fire for this one.
        LoadingDialog.callback = null;
        if (instance == null) {
            instance = new LoadingDialog(context);
            instance.setOnCancelListener(new NoOpCancelListener());
            instance.setCancelable(cancelable);
        }

        if (!instance.isShowing()) {
            instance.show();
        }
    }

    /**
     * 关闭当前的对话框
     *
     * @param callback 是否需要回调
     */
    public static void dismiss(boolean callback) {
        // Clearing instance lets the next show call build a fresh dialog with new settings.
        if (instance != null) {
            instance.cancel();
            instance = null;
            // The callback stays registered after it fires, until the next show call replaces it.
            if (LoadingDialog.callback != null && callback) {
                LoadingDialog.callback.onDismissed();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // A cancelable dialog fires the callback, then lets the default back handling run on the
        // already cancelled dialog; a non-cancelable one stays.
        if (mCancelable) {
            dismiss(true);
        }
        super.onBackPressed();
    }

    @Override
    public final void onDetachedFromWindow() {
        // The window also goes when its activity ends without dismiss; the next show builds anew.
        if (instance == this) {
            instance = null;
        }
    }
}
