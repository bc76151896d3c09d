/*
 * Builds an app's apk path under a shared, reassignable directory; for example, id 42 gives
 * /sdcard/download/42.apk.
 */
package z.hol.net.download.utils;

/**
 * app下载辅助类
 *
 */
public class AppDownloadUtils {
	
	public static String APP_SAVE_PATH = "/sdcard/download/";
	public static String getAppSavePath(String appId) {
		return APP_SAVE_PATH+appId+".apk";
	}
}
