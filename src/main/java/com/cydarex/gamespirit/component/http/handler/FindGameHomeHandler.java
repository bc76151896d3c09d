/*
 * Turns the find-game home response into a list of GameTypeManager groups, each carrying its
 * parsed Game list and a GameAdapter bound to the Context kept from construction. handle logs the
 * raw body and parses the outer JSON array, then for each group parses its data string as a second
 * JSON array. The result set on the response is that same list, with every element filled in.
 */
package com.cydarex.gamespirit.component.http.handler;

import android.content.Context;

import com.cydarex.gamespirit.common.bean.Game;
import com.cydarex.gamespirit.common.bean.GameTypeManager;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;
import com.cydarex.gamespirit.module.main.adapter.GameAdapter;

import java.util.List;

/** 找游戏主页 */
final class FindGameHomeHandler extends ResponseHandler {
    private final Context context;

    /**
     * Only context is kept; the superclass receives the fixed value 14 and the given line manager,
     * while apiClient and sendWhat are not used.
     */
    FindGameHomeHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager, Context context) {
        super(14, mHttpLineManager);
        this.context = context;
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {

        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取找游戏主页数据:" + result);
        List<GameTypeManager> gameTypeManagers = JsonUtils.parseArray(result, GameTypeManager.class);
        for (int i = 0; i < gameTypeManagers.size(); i++) {
            GameTypeManager gameTypeManager = gameTypeManagers.get(i);
            List<Game> gameTasks = JsonUtils.parseArray(gameTypeManager.getData(), Game.class);
            gameTypeManager.setGameTasks(gameTasks);
            gameTypeManager.setHvListViewAdapter(new GameAdapter(context, gameTasks));
            gameTypeManagers.set(i, gameTypeManager);
        }
        response.setResult(gameTypeManagers);
        return response;
    }
}
