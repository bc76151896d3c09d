/*
 * Logs a response body and reads only its top-level "converts" field as a string, which is set as
 * the result on the given HttpResponse and returned.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class TotalConvertsHandler extends ResponseHandler {

	final ApiClient owner;

	TotalConvertsHandler(ApiClient owner, int resultId,
			HttpLineManager owenrManager) {
		super(34, owenrManager);
		this.owner = owner;
	}

	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO, "执行获取总的兑换人数数据:" + resultString);
		// The count stays as text; no numeric parsing is done here, so the result is the field
		// value exactly as JsonUtils returns it.
		String totalCount = JsonUtils.getString(resultString, "converts");
		httpResponse.setResult(totalCount);
		return httpResponse;
	}

}
