/*
 * Screen-density and app-version helpers that read from the application context held by
 * GameApplication, so callers need not supply a context.
 */
package com.cydarex.gamespirit.common.util;

import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;

import com.cydarex.gamespirit.GameApplication;
import com.cydarex.gamespirit.R;

public final class DisplayUtils {
	
    /**
     * 转换数值从dp到px
     * @param dp
     * @return
     */
    public static int dpToPx(int dp) {
        // Scales by density and rounds to the nearest pixel: 50 dp is 100 px at density 2.0 and 75
        // px at density 1.5.
        DisplayMetrics displayMetrics = GameApplication.getContext().getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.density));
        return px;
    }
    
    /**
	 * 得到软件版本信息
	 * @return
	 */
	public static String[] getVersionInfo() {
		// Fills the same first three slots as AppUtils.getVersionAndDeviceInfo: version name,
		// version code as text, and the partner string. The slots stay null if the package lookup
		// throws.
		String[] temp = new String[3];
		try {
			PackageInfo info = GameApplication.getContext().getPackageManager().
					getPackageInfo(GameApplication.getContext().getPackageName(), 0);
			String versionName = info.versionName;
			int versionCode = info.versionCode;
			
			temp[0] = versionName;
			temp[1] = versionCode + "";
			temp[2] = GameApplication.getContext().getResources().getString(R.string.partner);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return temp;
	}
}
