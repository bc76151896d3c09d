/*
 * Logs a response body and pulls out only its top-level "help" field as a string, setting that
 * string as the result of the HttpResponse passed in.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

//帮助文档
final class HelpDocHandler extends ResponseHandler {
	
	final ApiClient owner;
	HelpDocHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(43,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"大乐透帮助文档:"+resultString);
		// The help text is handed on as the raw field value; the rest of the JSON object is
		// dropped.
		String helpdoc=JsonUtils.getString(resultString, "help");
		httpResponse.setResult(helpdoc);
		return httpResponse;
	}

}
