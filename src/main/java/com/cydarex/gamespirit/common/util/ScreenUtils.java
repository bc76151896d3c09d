/*
 * Returns the display width in pixels from the application resources, which follows the current
 * orientation.
 */
package com.cydarex.gamespirit.common.util;

import com.cydarex.gamespirit.GameApplication;

public final class ScreenUtils {

	/**
	 * 获取屏幕宽度
	 * @return
	 */
	public static int getScreenWidth() {
        return GameApplication.getContext().getResources().getDisplayMetrics().widthPixels;
	}
}
