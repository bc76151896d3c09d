/*
 * Click handler that copies the current point-card number to the clipboard and reports success in
 * the dialog's status text. It reads AppUtils.cardNumber at click time, so it copies whatever
 * showDialog stored most recently, with surrounding whitespace trimmed.
 */
package com.cydarex.gamespirit.common.util;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

/**
 * 复制点卡号码
 * 
 */
final class CopyLeftTextListener implements OnClickListener {

	private final Context 	context;
	private final TextView 	textView;
	
	CopyLeftTextListener(Context context, TextView textView) {
		this.context 	= context;
		this.textView 	= textView;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);  
        cmb.setText(AppUtils.cardNumber.trim()); 
		textView.setText("已成功複製到剪貼板");
	}
}
