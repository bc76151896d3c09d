/*
 * Parses a game category list response: handle logs the body, reads the string under the top-level
 * "data" key and parses that as a JSON array of Game, which becomes the response result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

/** 获取游戏分类列表 */
final class GameCategoryListHandler extends ResponseHandler {
    /**
     * The superclass gets the fixed value 18 rather than sendWhat; apiClient is not used.
     */
    GameCategoryListHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager) {
        super(18, mHttpLineManager);
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取游戏分类列表数据:" + result);
        String data = JsonUtils.getString(result, "data");
        List<Game> games = JsonUtils.parseArray(data, Game.class);
        response.setResult(games);
        return response;
    }
}
