/*
 * Parses a version-check response into a Version bean and, when its userexist field equals "0",
 * clears the cached login user from LoginUserCache before setting the bean as the HttpResponse
 * result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.Version;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

final class VersionCheckHandler extends ResponseHandler {
	
	final ApiClient owner;
	VersionCheckHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(19,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"版本检测数据:"+resultString);
		Version version=JsonUtils.parseObject(resultString, Version.class);
		// The clear happens only for the exact string "0" and only when parsing gave a bean; any
		// other userexist value leaves the cached user in place.
		if(version!=null&&version.getUserexist().equals("0")){
			LoginStateHolder.getInstance();
			LoginUserCache.getInstance().clearLoginUser();
		}
		httpResponse.setResult(version);
		return httpResponse;
	}
}
