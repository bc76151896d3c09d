/*
 * QingBaoItemAdapter.getView creates one instance per bind. Each instance holds the single item it
 * was created for, so the screen it opens depends on the last bind rather than on any list
 * position.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.common.bean.GameQingBao;
import com.cydarex.gamespirit.module.main.GameDetailWebviewActivity;

/**
 * Opens the web detail screen for one item of QingBaoItemAdapter, passing it under "QINGBAO".
 */
final class QingBaoItemClickListener implements View.OnClickListener{
	
	/**
	 * Only the adapter's context is read, both to build the intent and to start the activity.
	 */
	final QingBaoItemAdapter owner;
	private final GameQingBao qingBao;

	QingBaoItemClickListener(QingBaoItemAdapter owner, GameQingBao qingBao) {
		this.owner = owner;
		this.qingBao = qingBao;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.mContext,
				GameDetailWebviewActivity.class);
		intent.putExtra("QINGBAO", qingBao);
		owner.mContext.startActivity(intent);
	}
	
}
