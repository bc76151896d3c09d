/*
 * Logs the body of a third-party task reward response and parses it as a JSON object into a
 * ResultState, setting that state as the result of the HttpResponse passed in and returning it.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class ThirdPartyTaskRewardHandler extends ResponseHandler {

	final ApiClient owner;

	ThirdPartyTaskRewardHandler(ApiClient owner, int resultId,
			HttpLineManager owenrManager) {
		super(47, owenrManager);
		this.owner = owner;
	}

	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO, "第三方任务奖励结果:" + resultString);
		ResultState resultState = JsonUtils.parseObject(resultString,
				ResultState.class);
		// The reward outcome is not applied to any cached user here, unlike the golds update in
		// SlotMachineResultHandler.
		httpResponse.setResult(resultState);
		return httpResponse;
	}
}
