/*
 * Logs the body of a comment-publish response and keeps only its top-level "count" field, as a
 * string, as the result on the given HttpResponse.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class CommentPublishHandler extends ResponseHandler {
	
	final ApiClient owner;
	CommentPublishHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(20,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"发布评论结果:"+resultString);
		// Only this one field is read; the rest of the JSON object is dropped.
		String count=JsonUtils.getString(resultString, "count");
		httpResponse.setResult(count);
		return httpResponse;
	}

}
