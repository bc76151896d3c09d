package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.CommentReply;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

/**
 * Parses the replies to one comment as a top-level JSON array. The resultId argument is ignored;
 * the id passed to the superclass is always 22.
 */
final class CommentReplyHandler extends ResponseHandler {
	
	final ApiClient owner;
	CommentReplyHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(22,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"获取评论的回复数据:"+resultString);
		List<CommentReply> commentReplies=JsonUtils.parseArray(resultString, CommentReply.class);
		// The list comes straight from parseArray, so callers must handle whatever it returns on
		// bad input.
		httpResponse.setResult(commentReplies);
		return httpResponse;
	}

}
