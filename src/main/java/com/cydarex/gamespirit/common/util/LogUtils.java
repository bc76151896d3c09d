/*
 * Logging gate that sends messages to the Android log under one fixed tag, at info, warn or error
 * level.
 */
package com.cydarex.gamespirit.common.util;

import android.util.Log;

public final class LogUtils {
	
	/**
	 * While this stays false, every log call does nothing, so messages such as the saved image
	 * path never reach logcat.
	 */
	private static Boolean 				enabled			= false;
	private static String 				TAG			= "GAMEMANAGER";
	
	public static enum LOG_ENUM {
		INFO,
		WARN,
		ERROR
	}

	public static void log(LOG_ENUM level, String message) {
		if (enabled) {
			switch (level) {
			case INFO:
				Log.i(TAG, message);
				break;
			case WARN:
				Log.w(TAG, message);
				break;
			case ERROR:
				Log.e(TAG, message);
				break;
			default:
				break;
			}
		}
	}
}
