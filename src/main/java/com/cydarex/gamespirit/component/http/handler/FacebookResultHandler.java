/*
 * Parses a response body, after logging it, into a ResultState and sets that state as the result
 * of the HttpResponse it returns; its log prefix is the same one FacebookHideHandler writes.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class FacebookResultHandler extends ResponseHandler {

	final ApiClient owner;

	FacebookResultHandler(ApiClient owner, int resultId,
			HttpLineManager owenrManager) {
		super(31, owenrManager);
		this.owner = owner;
	}

	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO, "执行facebook数据:" + resultString);
		// The whole body is mapped onto ResultState, whereas FacebookHideHandler keeps only a
		// single field.
		ResultState resultState = JsonUtils.parseObject(resultString,
				ResultState.class);
		httpResponse.setResult(resultState);
		return httpResponse;
	}
}
