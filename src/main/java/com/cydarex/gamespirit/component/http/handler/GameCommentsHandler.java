/*
 * Decodes a game-comments response in two stages: the body becomes a CommentManager, and that
 * bean's comment_list field, which holds JSON text, is parsed again into Comment objects stored
 * back on the same bean, which then becomes the HttpResponse result.
 */
package com.cydarex.gamespirit.component.http.handler;

import android.text.TextUtils;

import com.cydarex.gamespirit.common.bean.Comment;
import com.cydarex.gamespirit.common.bean.CommentManager;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

final class GameCommentsHandler extends ResponseHandler {
	
	final ApiClient owner;
	GameCommentsHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(21,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"获取游戏评论数据:"+resultString);
		CommentManager comments=JsonUtils.parseObject(resultString, CommentManager.class);
		// The second parse runs only when parsing gave a bean and its comment_list string is
		// neither null nor empty; otherwise setComments is never called.
		if(comments!=null&&!TextUtils.isEmpty(comments.getComment_list())){
			List<Comment> comment_infos=JsonUtils.parseArray(comments.getComment_list(), Comment.class);
			comments.setComments(comment_infos);
		}
		httpResponse.setResult(comments);
		return httpResponse;
	}

}
