/*
 * Opens GameDetailWebviewActivity for the item bound to one row, passing the GameQingBao object as
 * the "QINGBAO" extra and starting the activity from the adapter's context. A listener is built on
 * each bind, so it always refers to that bind's item.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.common.bean.GameQingBao;
import com.cydarex.gamespirit.module.main.GameDetailWebviewActivity;

final class QingBaoClickListener implements View.OnClickListener {
	final QingBaoAdapter adapter;

	QingBaoClickListener(QingBaoAdapter adapter, GameQingBao qingBao) {this.adapter = adapter;
		this.qingBao = qingBao;
	}

	@Override public final void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, GameDetailWebviewActivity.class);
		intent.putExtra("QINGBAO", qingBao);
		adapter.mContext.startActivity(intent);
	}
	private final GameQingBao qingBao;
}
