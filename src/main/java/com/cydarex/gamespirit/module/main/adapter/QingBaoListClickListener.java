package com.cydarex.gamespirit.module.main.adapter;

import android.content.Intent;
import android.view.View;

import com.cydarex.gamespirit.common.bean.GameQingBao;
import com.cydarex.gamespirit.module.main.GameDetailWebviewActivity;

/**
 * Opens the web detail screen for one intelligence item of QingBaoListAdapter; holds the item it was
 * created for, not a list position.
 */
final class QingBaoListClickListener implements View.OnClickListener{
	
	final QingBaoListAdapter owner;
	/**
	 * Kept from creation, so a click opens this item even if the list changes after binding.
	 */
	private final GameQingBao qingBao;

	QingBaoListClickListener(QingBaoListAdapter owner, GameQingBao qingBao) {
		this.owner = owner;
		this.qingBao = qingBao;
	}

	@Override
	public final void onClick(View view) {
		// GameQingBao travels as an extra, so it must stay Serializable or Parcelable.
		Intent intent = new Intent(owner.mContext,
				GameDetailWebviewActivity.class);
		// The receiving activity reads the item under the key "QINGBAO"; both must stay in step.
		intent.putExtra("QINGBAO", qingBao);
		owner.mContext.startActivity(intent);
	}
	
}
