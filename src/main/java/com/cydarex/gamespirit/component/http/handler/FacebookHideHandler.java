/*
 * Logs the response body and extracts just the top-level "hide" field as a string, which becomes
 * the result of the HttpResponse passed in and returned.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

//是否隐藏facebook
final class FacebookHideHandler extends ResponseHandler {
	
	final ApiClient owner;
	FacebookHideHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(33,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"执行facebook数据:"+resultString);
		// The flag is left as text; no conversion to a boolean is done here.
		String hide=JsonUtils.getString(resultString, "hide");
		httpResponse.setResult(hide);
		return httpResponse;
	}

}
