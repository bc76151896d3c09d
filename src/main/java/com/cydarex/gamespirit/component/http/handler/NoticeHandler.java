/*
 * Logs a notice response and parses the body as one JSON object into a Notice bean, which is set
 * as the result of the HttpResponse passed in and then returned.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.Notice;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class NoticeHandler extends ResponseHandler {

	final ApiClient owner;

	NoticeHandler(ApiClient owner, int resultId, HttpLineManager owenrManager) {
		super(36, owenrManager);
		this.owner = owner;
	}

	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO, "执行获取公告数据:" + resultString);
		Notice notice = JsonUtils.parseObject(resultString, Notice.class);
		httpResponse.setResult(notice);
		// Returning the same instance means the result travels on the caller's HttpResponse rather
		// than on a new one.
		return httpResponse;
	}

}
