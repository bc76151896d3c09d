/*
 * Parses a password-change response into a ResultState and sets it on the passed-in HttpResponse.
 * The log is written after parsing and shows only the message the state carries, not the raw body.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class ChangePasswordHandler extends ResponseHandler {
	
	final ApiClient owner;
	ChangePasswordHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(4,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		ResultState resultState=JsonUtils.parseObject(resultString, ResultState.class);
		httpResponse.setResult(resultState);
		// The null check keeps this log line from calling getMsg on a null parse result; in that
		// case the logged text ends in "null".
		LogUtils.log(LOG_ENUM.INFO,"用户修改密码："+(resultState!=null?resultState.getMsg():null));
		return httpResponse;
	}

}
