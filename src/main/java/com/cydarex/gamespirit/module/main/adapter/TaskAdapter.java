/*
 * Binds each GameTask to a task_item row and picks one of two display modes by task id. Five fixed
 * id strings use the logo_id image and built-in count texts, and two of them also hide the price.
 * All other tasks use the logo URL and a claim count that shows zero when the value is empty. The
 * status label and its background then follow the status string, and status "1" switches to a
 * completed text when done is "1". Views are reused through the holder in the tag, so each branch
 * resets the visibilities it changes.
 */
package com.cydarex.gamespirit.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.GameTask;
import com.cydarex.gamespirit.module.base.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import z.hol.inject.ViewInject;

public final class TaskAdapter extends BaseListAdapter {

	/**
	 * One Picasso instance, taken from the constructor's context, is shared by all task logos.
	 */
	private Picasso picasso;

	public TaskAdapter(Context context, List items) {
		super(context, items);
		picasso = Picasso.with(context);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		TaskItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.task_item, null);
			holder = new TaskItemHolder();
			ViewInject.inject(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (TaskItemHolder) convertView.getTag();
		}

		GameTask task = (GameTask) items.get(position);

		// Ids are compared with the string literal on the left, so a null id falls through to the
		// general branch without throwing.
		if ("-1000".equals(task.getId()) || "-1001".equals(task.getId())|| "-1003".equals(task.getId())
				|| "-1004".equals(task.getId()) ||"-1005".equals(task.getId())
				) {
			picasso.load(task.getLogo_id()).into(holder.logo);
			holder.name.setText(task.getTask_name());
			holder.price.setText(task.getPrice() + "金幣");
			holder.description.setText(task.getTask_desc());

			// "-1003" gets the sign-in count phrase and the other four ids get the claim phrase.
			// For example, a userNum of "12" appears as 12 inside either phrase.
			String hasDone = "-1003".equals(task.getId()) ? "已簽到"
					+ task.getUserNum() + "人次" : "已有"
					+ task.getUserNum() + "人領取";
			holder.userCountText.setText(hasDone);
			holder.userCountText.setVisibility(View.VISIBLE);
			
			// These two ids overwrite the count text just set with fixed wording.
			if("-1004".equals(task.getId())){
				holder.userCountText.setText("中獎依據台灣大樂透特別號開獎結果");
			}else if("-1005".equals(task.getId())){
				holder.userCountText.setText("每玩一次需2金幣");
			}
			// Price visibility is set both ways because a reused view may come from a row that hid
			// it.
			if("-1004".equals(task.getId())||"-1005".equals(task.getId())){
				holder.price.setVisibility(View.GONE);
			}else{
				holder.price.setVisibility(View.VISIBLE);
			}
			
		} else {
			picasso.load(task.getLogo()).into(holder.logo);
			holder.name.setText(task.getTask_name());
			holder.price.setText(task.getPrice() + "金幣");
			// The price is reset to visible for the same reason, since a reused view may have been
			// a "-1004" or "-1005" row.
			holder.price.setVisibility(View.VISIBLE);
			holder.description.setText(task.getTask_desc());

			// hasNum is true when userNum is null or empty, and the row then shows a count of 0.
			boolean hasNum = TextUtils.isEmpty(task.getUserNum());
			String hasDone = "已有"
					+ (hasNum ? "0人領取" : (task.getUserNum() + "人領取"));
			holder.userCountText.setText(hasDone);
			
			// A done value of "-10000" hides the count; TaskClickListener uses the same value to
			// choose OtherGameTaskDetailActivity.
			if ("-10000".equals(task.getDone())) {
				holder.userCountText.setVisibility(View.GONE);
			}else{
				holder.userCountText.setVisibility(View.VISIBLE);
			}
		}
		
		// Any status other than "0", "1" or "2", including null, leaves the status text and
		// background untouched, so a reused view keeps those of its previous row.
		if ("0".equals(task.getStatus())) {
			holder.status.setText("已下架");
			holder.status.setBackgroundResource(R.drawable.bt_text_purple_bac);
		} else if ("1".equals(task.getStatus())) {
			holder.status.setText("執行");
			
			// Within status "1", the done flag changes only the text, and the red background
			// stays.
			if("1".equals(task.getDone())){
				holder.status.setText("已完成");
			}
			holder.status.setBackgroundResource(R.drawable.bt_text_red_bac);
		} else if ("2".equals(task.getStatus())) {
			holder.status.setText("暂停");
			holder.status.setBackgroundResource(R.drawable.bt_text_purple_bac);
		}

		

		// The whole-row listener is rebuilt on each bind, so a reused view opens the task now at
		// this position.
		holder.container.setOnClickListener(new TaskClickListener(this, task));
		return convertView;
	}

	
}
