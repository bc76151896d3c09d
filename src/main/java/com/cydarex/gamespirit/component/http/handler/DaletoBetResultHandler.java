/*
 * Logs a bet response and parses the whole body as a JSON object into a ResultState, which becomes
 * the result of the HttpResponse passed in and returned.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class DaletoBetResultHandler extends ResponseHandler {
	
	final ApiClient owner;
	DaletoBetResultHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(40,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"大乐透投注结果:"+resultString);
		ResultState resultState=JsonUtils.parseObject(resultString, ResultState.class);
		// Whatever parseObject returns is stored unchanged, so a body that yields null leaves a
		// null result.
		httpResponse.setResult(resultState);
		return httpResponse;
	}

}
