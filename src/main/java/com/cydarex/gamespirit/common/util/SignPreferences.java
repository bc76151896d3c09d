/*
 * Persists per-game check-in state, per-task gold counts and one publish timestamp in the shared
 * preferences file named game. Every instance opens that same file through the application
 * context, so all instances see the same values. Setters commit synchronously, and getters return
 * 0 or false when nothing is stored yet.
 */
package com.cydarex.gamespirit.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.cydarex.gamespirit.GameApplication;

/**
 * 本地保存签到信息工具类
 *
 */
public final class SignPreferences {
	
	private SharedPreferences preferences;
	private final Context mContext;
	
	public SignPreferences() {
		mContext = GameApplication.getContext();
		// Mode 0 is MODE_PRIVATE, so only this app can read the file.
		preferences = mContext.getSharedPreferences("game", 0);
	}
	
	public final long getSignTime(String gameId) {
		// Keys join a fixed prefix with the game id, so gameId 42 reads sign_time42.
		return preferences.getLong("sign_time" + gameId, 0);
	}
	
	public final void setSignTime(String gameId, long signTime) {
		Editor editor = preferences.edit();
		editor.putLong("sign_time" + gameId, signTime);
		editor.commit();
	}
	
	public final boolean isSigned(String gameId) {
		return preferences.getBoolean("is_sign" + gameId, false);
	}

	public final void setSigned(String gameId, Boolean signed) {
		Editor editor = preferences.edit();
		editor.putBoolean("is_sign" + gameId, signed);
		editor.commit();
	}
	
	public final int getReceiveGolds(String gameId,String taskType) {
		// The key is the prefix followed directly by gameId and taskType, so game 42 with task
		// daily reads is_receive_golds42daily. Returns 0 if unset.
		return preferences.getInt("is_receive_golds" + gameId+taskType,0);
	}
	
	/**
	 * 保存领取金币状态
	 */
	public final void setReceiveGolds(String gameId,String taskType,int golds) {
		Editor editor = preferences.edit();
		editor.putInt("is_receive_golds" + gameId+taskType, golds);
		editor.commit();
	}
	
	
	/**
	 * 保存发布时间
	 */
	public final void setPublishTime(long lastUpdatePublishTime) {
		Editor editor = preferences.edit();
		editor.putLong("publish_time", lastUpdatePublishTime);
		editor.commit();
	}
	
	/**
	 * 得到保存的发布时间
	 */
	public final long getPublishTime() {
		return preferences.getLong("publish_time" , 0);
	}
}
