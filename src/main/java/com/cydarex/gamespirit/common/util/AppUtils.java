/*
 * Static helpers and shared state for the app: constants for page size, action names, platform
 * tags and storage paths, plus directory creation, ad loading, the point-card dialog, image
 * compression, date, duration and phone formatting, and hex digests. showDialog writes cardNumber
 * and cardPassword, which the copy listeners read later at click time, so those fields hold the
 * card from the most recent dialog. Several helpers reach the application context through
 * GameApplication.getContext instead of taking one as a parameter.
 */
package com.cydarex.gamespirit.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydarex.gamespirit.GameApplication;
import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.handler.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class AppUtils {

	public static int PAGE_SIZE				= 15;
	
	public static String ACTION_ADD			= "add";
	public static String ACTION_VIDEO		= "video";
	public static String ACTION_GL			= "gl";

	public static String ACTION_FORGET		= "forget";
	public static String ACTION_REG			= "reg";
	public static String ACTION_EDIT_PWD	= "editpwd";
	public static String ACTION_EDIT_PHONE	= "editphone";
	
	/**
	 * These are raw, mutable lists shared process-wide through static fields, and this class does
	 * not synchronize access to them.
	 */
	public static List pendingItems			= new ArrayList();
	public static List gameTasks			= new ArrayList();
	
	public static String PLATFORM_FACEBOOK  = "FACEBOOK";
	public static String PLATFORM_INVITE  	= "INVATE";
	public static String PLATFORM_PUBLIC  	= "PUBLIC";
	
	public static String APP_FOLDER_NAME	= "GAMESPRIT";
	public static String IMAGE_FOLDER_NAME	= "image";
	/**
	 * The path is computed once when the class loads, from the external storage root at that
	 * moment. IMAGE_DIR nests under it, so ROOT_DIR must exist before IMAGE_DIR can be created.
	 */
	public static final String ROOT_DIR		= Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER_NAME + File.separator;
	public static final String IMAGE_DIR	= ROOT_DIR + IMAGE_FOLDER_NAME + File.separator;
	
	public static String cardNumber			= "";
	public static String cardPassword		= "";
	
	public static String adUnitId			= "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	/**
	 * Creates the root folder before the image folder, because mkdir makes only one level. When
	 * external storage is not mounted it creates nothing and shows a toast instead.
	 */
	public static void createStorageDirs() {
		// 检测是否插入SD卡
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 创建工作目录
			File appDirFile = new File(ROOT_DIR);
			if (!appDirFile.exists()) {
				appDirFile.mkdir();
			}
			
			// 创建图片目录
			File imageDirFile = new File(IMAGE_DIR);
			if (!imageDirFile.exists()) {
				imageDirFile.mkdir();
			}
		}
		else {
			Toast.makeText(GameApplication.getContext(), "请插入外部SD存储卡", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * The call returns at once: the ad request runs through ApiClient, and AdLoadCallback adds the
	 * ad view to adLayout when the response arrives.
	 */
	public static void loadAds(Context context, LinearLayout adLayout) {
		ApiClient.getInstance(context).getAdList(new AdLoadCallback(context, adLayout));
	}
	
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Builds a non-cancelable dialog from the camel_card layout, showing hint as the title text
	 * and hint_content as the card details, with copy, confirm and account buttons. handleType 0
	 * keeps the account button and its divider line; any other value hides both.
	 */
	public static void showDialog(final String hint,final String hint_content,
			final Context context,LayoutInflater inflater,int handleType) {


		final Dialog dialog = new Dialog(context,R.style.CustomProgressDialog);

		final View contextView = inflater.inflate(R.layout.camel_card,null);

			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			dialog.addContentView(contextView, layoutParams);
			dialog.show();
			dialog.setCancelable(false);
			
			View line = contextView.findViewById(R.id.line);
			final TextView messageText = (TextView) contextView.findViewById(R.id.status_text);
			final TextView hintText = (TextView) contextView.findViewById(R.id.hint);
			final TextView leftText = (TextView) contextView.findViewById(R.id.left_text);
			final TextView copyLeft = (TextView) contextView.findViewById(R.id.copy_text_left);
			
			final TextView rightText = (TextView) contextView.findViewById(R.id.right_text);
			final TextView copyRight = (TextView) contextView.findViewById(R.id.copy_text_right);
			
			Button   confirmBtn = (Button) contextView.findViewById(R.id.btnconfirm);
			Button   accountBtn = (Button) contextView.findViewById(R.id.account);
			
			if (handleType != 0) {
				accountBtn.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			}
			
			// When the content holds the password marker, the part before it, minus its first five
			// characters, becomes the card number and the part after it becomes the password. The
			// part before the marker must be at least five characters long, or substring throws.
			if (hint_content.contains("點卡卡密：")) {
				String[] temp = hint_content.split("點卡卡密：");
				cardNumber = temp[0].substring(5, temp[0].length());
				cardPassword = temp[1];
				
				leftText.setText(cardNumber);
				rightText.setText(temp[1]);
			}
			else {
				// Here the whole text is the number, and cardPassword keeps its value from an
				// earlier dialog, while the password column and its copy button are hidden.
				cardNumber = hint_content;
				leftText.setText(hint_content);
				rightText.setVisibility(View.GONE);
				copyRight.setVisibility(View.GONE);
			}
			hintText.setText(hint);
			
			copyLeft.setOnClickListener(new CopyLeftTextListener(context,messageText));

			copyRight.setOnClickListener(new CopyRightTextListener(context,messageText));

			confirmBtn.setOnClickListener(new DismissDialogListener(dialog));

			accountBtn.setOnClickListener(new DismissAndOpenAccountListener(dialog, context));

	}
	
	/**
	 * 压缩图像并存储到图片目录
	 * @param source
	 * @return
	 */
	@SuppressWarnings("resource")
	public static Object[] compressAndSaveImage(String source) {
		// Returns {path of the saved JPEG, decoded Bitmap}, or null if any step throws. That
		// includes a source that fails to decode, whose null bitmap then fails at compress.
		Object[] result = null;
		try {
			result = new Object[2];
			
			// 只读取图像尺寸
			Options options = new Options();
			// The first pass reads only the dimensions, so no pixel memory is allocated; the flag
			// is then cleared for the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(source, options);
			options.inJustDecodeBounds = false;

			// 按目标高度200计算压缩比率
			int sampleSize = (int) (options.outHeight / 200.0F);
			// The downsampling factor aims for about 200 px of height. A 1000 px tall image gives
			// 5, while anything under 200 px, or a failed bounds read, gives 0 and falls back to 1
			// (full size). The decoder may round the factor down to a power of two.
			if (sampleSize > 0) {
				options.inSampleSize = sampleSize;
			}
			else {
				options.inSampleSize = 1;
			}

			Bitmap bitmap = BitmapFactory.decodeFile(source, options);
			
			UUID uuid = UUID.randomUUID();
			// The file is named after the UUID's int hash, which can be negative, for example
			// IMAGE_DIR + "-123.jpeg". IMAGE_DIR must already exist; see createStorageDirs.
			String fileName = IMAGE_DIR + uuid.hashCode() + ".jpeg";
			
			LogUtils.log(LOG_ENUM.INFO, fileName);
			
			File file = new File(fileName);
			FileOutputStream fos = new FileOutputStream(file);
			// The stream is closed also when the source does not decode or compress fails.
			try {
				// Encodes as JPEG at quality 75 and flushes only when compression reports success.
				if (bitmap.compress(CompressFormat.JPEG, 75, fos)) {
					fos.flush();
				}
			} finally {
				fos.close();
			}
			
			result[0] = fileName;
			result[1] = bitmap;
		}
		catch (Exception e) {
			result = null;
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 从Unix时间戳转化到字符串
	 * @param second
	 * @return
	 */
	public static String formatDate(long second) {
		String dateStr = "";
		try {
			// Unix seconds are scaled to milliseconds: 86400 becomes 86400000, one day after the
			// epoch, and is formatted as year-month-day in the device time zone by the shared
			// dateFormat. If formatting throws, the empty string is returned.
			Date date = new Date(second * 1000);
			System.out.println(date);
			dateStr = dateFormat.format(date);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return dateStr;
	}
	
	/**
	 * 手机号码验证
	 * @param locale
	 * @param phoneNumber
	 * @return
	 */
	public static String getPhoneValidationError(Context context, String locale, String phoneNumber) {
		// Returns a message only when the number is shorter than its region's length: 10
		// characters for the tw locale, 8 for hk or mo. A 7-character number under hk returns the
		// Hong Kong message. null means the number passes, which includes any other locale and any
		// number at or above the required length.
		String result = null;
		
		if (context.getString(R.string.tw).equals(locale) && phoneNumber.length() < 10) {
			result = "台灣地區電話號碼為10位";
			return result;
		}
		if (context.getString(R.string.hk).equals(locale) && phoneNumber.length() < 8) {
			result = "香港地區電話號碼為8位";
			return result;
		}
		
		if (context.getString(R.string.mo).equals(locale) && phoneNumber.length() < 8) {
			result = "澳門地區電話號碼為8位";
			return result;
		}
		
		return result;
	}
	
	/**
	 * 得到软件版本号和设备信息
	 * @return
	 */
	public static String[] getVersionAndDeviceInfo() {
		// Slots hold 0 the version name, 1 the version code, 2 the partner string, 3 the device
		// id, 4 the line-1 number, 5 the SIM serial and 6 the subscriber id. An exception stops
		// filling and leaves the later slots null; a SecurityException from the telephony calls
		// leaves 3 to 6 null. The telephony getters may also return null on their own.
		String[] temp = new String[7];
		try {
			PackageInfo info = GameApplication.getContext().getPackageManager().getPackageInfo(GameApplication.getContext().getPackageName(), 0);
			
			String versionName = info.versionName;
			int versionCode = info.versionCode;
			
			temp[0] = versionName;
			temp[1] = versionCode + "";
			temp[2] = GameApplication.getContext().getResources().getString(R.string.partner);
			
			TelephonyManager telephonyManager = (TelephonyManager) GameApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			String imei = telephonyManager.getDeviceId();
			String line1PhoneNumber = telephonyManager.getLine1Number();
			String iccid = telephonyManager.getSimSerialNumber();
			String imsi = telephonyManager.getSubscriberId();
			
			temp[3] = imei;
			temp[4] = line1PhoneNumber;
			temp[5] = iccid;
			temp[6] = imsi;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return temp;
	}
	
	/**
	 * 格式化秒持续时间
	 * @param duration
	 * @return
	 */
	public static String formatDuration(int duration) {
		// Splits seconds into hours, minutes and seconds, leaving out zero hours or minutes but
		// always keeping seconds. For 3725 this gives minute 62 and second 5, then hour 1 and
		// minute 2, so "1小时2分5秒". 3600 gives "1小时0秒" and 59 gives "59秒".
		int second = duration;
		int minute = 0;
		int hour = 0;
		String durationStr = "";
		if (duration >= 60) {
			minute = duration / 60;
			second = duration % 60;
			
			if (minute >= 60) {
				hour = minute / 60;
				minute = minute % 60;
			}
		}
		
		durationStr += second + "秒";
		
		if (minute > 0) {
			durationStr = minute + "分" + durationStr;
		}
		
		if (hour > 0) {
			durationStr = hour + "小时" + durationStr;
		}
		
		return durationStr;
	}
	
	/**
	 * 根据地区取得国家代码
	 * @param locale
	 * @return
	 */
	public static String getCountryCode(Context context, String locale) {
		// Maps the tw, hk and mo locale strings to dialing codes. Any other locale, including
		// null, falls back to the tw code 886.
		String result = null;
		
		if (context.getString(R.string.tw).equals(locale)) {
			result = "886";
		}
		
		else if (context.getString(R.string.hk).equals(locale)) {
			result = "852";
		}
		
		else if (context.getString(R.string.mo).equals(locale)) {
			result = "853";
		}
		else {
			result = "886";
		}
		
		return result;
	}
	
	/**
	 * 提取日期中的月和日
	 * @param time
	 * @return
	 */
	public static String extractMonthDay(String time) {
		// Expects at least three dash-separated parts, such as year-month-day, and returns the
		// second and third joined by a dash. Fewer parts throw ArrayIndexOutOfBoundsException.
		String[] temp = time.split("-");
		return temp[1] + "-" + temp[2];
	}
	
	/**
	 * MD5摘要
	 * @param src
	 * @return
	 */
	public static String md5(String src) {
		// Hashes the UTF-8 bytes and renders each byte as two lowercase hex digits, padding values
		// below 0x10 with a leading zero, which gives 32 characters. A missing MD5 provider ends
		// the process.
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(src.getBytes("UTF-8"));
		}
		catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			System.exit(-1);
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		byte[] byteArray = md5.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		for (int i = 0; i < byteArray.length; i++) {
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1){
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
			}
			else {
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
			}
		}
		
		return md5StrBuff.toString();
	}
	
	/**
	 * SHA-256摘要
	 */
	public static String sha256(String data) {
		// Hashes the bytes of data in the platform default charset and returns 64 lowercase hex
		// characters, or null if SHA-256 is unavailable.
		String result = null;
		byte[] clearData = data.getBytes();
		try {
			MessageDigest mda = MessageDigest.getInstance("SHA-256");
			mda.update(clearData);
			byte[] mDigestData = mda.digest();
			result = "";
			for (int i = 0; i < mDigestData.length; i++) {
				String value = Integer.toHexString(mDigestData[i] & 0xff);
				if (value.length() == 1) {
					result += "0";
				}
				result += value;
			}
		}
		catch (NoSuchAlgorithmException e) {

		}
		return result;
	}
}
