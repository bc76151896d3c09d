/*
 * Parses a game movie list response: the whole body is read as a JSON array of GameMoive, and that
 * list is set as the response result after the raw body is logged.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.GameMoive;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

/** 获取游戏影片列表 */
final class GameMovieListHandler extends ResponseHandler {
    /**
     * Only the line manager is passed on, together with the fixed value 18; the other arguments
     * are unused.
     */
    GameMovieListHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager) {
        super(18, mHttpLineManager);
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取游戏影片列表数据:" + result);
        List<GameMoive> lists = JsonUtils.parseArray(result, GameMoive.class);
        response.setResult(lists);
        return response;
    }
}
