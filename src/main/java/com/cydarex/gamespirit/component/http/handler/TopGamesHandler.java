/*
 * Logs a games-list response, unwraps the JSON array held in the top-level "data" field and parses
 * that array into Game beans, which become the result of the HttpResponse passed in.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

final class TopGamesHandler extends ResponseHandler {
	
	final ApiClient owner;
	TopGamesHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(44,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"获取top5游戏列表:"+resultString);
		//top5游戏列表
		resultString=JsonUtils.getString(resultString, "data");
		// resultString now holds only the inner array text, so parseArray sees the data field's
		// contents rather than the wrapper object.
		List<Game> top_games=JsonUtils.parseArray(resultString, Game.class);
		httpResponse.setResult(top_games);
		return httpResponse;
	}

}
