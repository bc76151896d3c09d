/*
 * Parses the search game home response: handle reads the string under the top-level "data" key and
 * parses it as a JSON array of Game, the same steps as the category list handler.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

/** 获取搜索游戏主页 */
final class SearchGameHomeHandler extends ResponseHandler {
    /**
     * The superclass gets the fixed value 18; apiClient and sendWhat are not used.
     */
    SearchGameHomeHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager) {
        super(18, mHttpLineManager);
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取搜索游戏主页数据:" + result);
        String data = JsonUtils.getString(result, "data");
        List<Game> games = JsonUtils.parseArray(data, Game.class);
        response.setResult(games);
        return response;
    }
}
