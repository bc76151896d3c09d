/*
 * Thin wrappers over fastjson that turn a JSON string into a typed object, a list or one string
 * property. Each prints the stack trace and returns null, rather than throwing, when the input is
 * empty or parsing fails, so callers must check for null.
 */
package com.cydarex.gamespirit.common.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class JsonUtils {
	
	public static <T> T parseObject(String result, Class<T> clazz) {
		T obj = null;
		if (!TextUtils.isEmpty(result)) {
			try {
				obj = JSON.parseObject(result, clazz);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return obj;
	}
	
	@SuppressWarnings("rawtypes")
	public static List parseArray(String result, Class clazz) {
		List list = null;
		if (!TextUtils.isEmpty(result)) {
			try {
				list = JSON.parseArray(result, clazz);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * 从JSON字符串中拿到指定属性的String值
	 * @param jsonData
	 * @param attr
	 * @return
	 */
	public static String getString(String jsonData, String attr) {
		String result = null;
		if (!TextUtils.isEmpty(jsonData) && !TextUtils.isEmpty(attr)) {
			try {
				// A top-level array or malformed text makes parseObject throw, which is caught and
				// yields null. A missing attribute also yields null.
				JSONObject jsonObj = JSON.parseObject(jsonData);
				if (jsonObj != null) {
					result = jsonObj.getString(attr);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
