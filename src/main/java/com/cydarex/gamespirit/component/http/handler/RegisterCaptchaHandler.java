/*
 * Logs the body of a registration verification-code response and maps it onto a ResultState, which
 * becomes the result of the HttpResponse given to handle and returned from it.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class RegisterCaptchaHandler extends ResponseHandler {
	
	final ApiClient owner;
	RegisterCaptchaHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(2,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"用户注册验证码===="+"："+resultString);
		ResultState resultState=JsonUtils.parseObject(resultString, ResultState.class);
		// The state is stored as parsed, with no check of its contents here.
		httpResponse.setResult(resultState);
		return httpResponse;
	}

}
