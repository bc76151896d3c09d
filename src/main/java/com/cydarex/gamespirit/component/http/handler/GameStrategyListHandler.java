/*
 * Builds the game strategy list: handle parses the body as a JSON array of GameGongLue, then for
 * each entry parses its news string as a nested array of GameGongLueTitle and wraps those titles
 * in a GameGongLueTitleAdapter. The adapter needs a Context, taken from the ApiClient kept at
 * construction.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.GameGongLue;
import com.cydarex.gamespirit.common.bean.GameGongLueTitle;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;
import com.cydarex.gamespirit.module.search.adapter.GameGongLueTitleAdapter;

import java.util.List;

/** 获取游戏攻略列表 */
final class GameStrategyListHandler extends ResponseHandler {
    /**
     * Kept only for its mContext, which handle reads each time it creates an adapter.
     */
    final ApiClient apiClient;

    GameStrategyListHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager) {
        super(18, mHttpLineManager);
        this.apiClient = apiClient;
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取游戏攻略列表数据:" + result);
        List<GameGongLue> lists = JsonUtils.parseArray(result, GameGongLue.class);
        for (int i = 0; i < lists.size(); i++) {
            GameGongLue gongLue = lists.get(i);
            List<GameGongLueTitle> gongLueTitles = JsonUtils.parseArray(gongLue.getNews(), GameGongLueTitle.class);
            gongLue.setGameGongLueTitles(gongLueTitles);
            // The adapter and the entry share the same title list, set on the entry just before.
            gongLue.setGameGongLueTitleAdapter(new GameGongLueTitleAdapter(apiClient.mContext, gongLueTitles));
            lists.set(i, gongLue);
        }
        response.setResult(lists);
        return response;
    }
}
