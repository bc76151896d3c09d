/*
 * Logs a response body, parses it as a single JSON object into a Daletonew bean and sets the bean
 * as the result of the HttpResponse, which is returned to the caller.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.Daletonew;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

//大乐透最新一期
final class DaletoLatestHandler extends ResponseHandler {
	
	final ApiClient owner;
	DaletoLatestHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(39,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"大乐透最新一期:"+resultString);
		// A single object is read here, whereas DaletoPeriodListHandler reads its body as an array
		// of Daleto.
		Daletonew daletonew=JsonUtils.parseObject(resultString, Daletonew.class);
		httpResponse.setResult(daletonew);
		return httpResponse;
	}

}
