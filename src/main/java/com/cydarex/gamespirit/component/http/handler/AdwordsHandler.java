/*
 * Logs the raw body, parses it as one JSON object into an Adwords bean and sets that bean as the
 * result of the HttpResponse it was given.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.Adwords;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class AdwordsHandler extends ResponseHandler {
	
	final ApiClient owner;
	AdwordsHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(37,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"执行获取广告数据:"+resultString);
		Adwords adwords=JsonUtils.parseObject(resultString, Adwords.class);
		httpResponse.setResult(adwords);
		// The same HttpResponse instance is returned, so the caller reads the parsed bean from the
		// object it passed in.
		return httpResponse;
	}

}
