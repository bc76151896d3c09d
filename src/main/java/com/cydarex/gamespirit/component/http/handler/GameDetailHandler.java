/*
 * Parses a game detail response by mapping the whole body onto one Game and setting it as the
 * response result; unlike the category list handler, no "data" key is unwrapped.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

/** 获取游戏详情 */
final class GameDetailHandler extends ResponseHandler {

    /**
     * Passes the fixed value 18, the same one the category, movie, strategy and search handlers
     * pass.
     */
    GameDetailHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager) {
        super(18, mHttpLineManager);
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取游戏详情数据:" + result);
        Game game = JsonUtils.parseObject(result, Game.class);
        response.setResult(game);
        return response;
    }
}
