/*
 * Click handler that puts the current point-card password on the clipboard, trimmed, and shows a
 * copied confirmation in the dialog's status text. The value comes from AppUtils.cardPassword at
 * click time, as last set by showDialog.
 */
package com.cydarex.gamespirit.common.util;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

/**
 * 复制点卡密码
 * 
 */
final class CopyRightTextListener implements OnClickListener {

	private final Context 	context;
	private final TextView 	textView;
	
	CopyRightTextListener(Context context, TextView textView) {
		this.context 	= context;
		this.textView 	= textView;
	}
	
	@Override
	public void onClick(View v) {
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);  
        cmb.setText(AppUtils.cardPassword.trim()); 
		textView.setText("已成功複製到剪貼板");
	}
}
