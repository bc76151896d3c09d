/*
 * Logs the poster list reply and parses the whole body as a JSON array of GamePic items, which is
 * returned as the response result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.GamePic;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

final class GamePosterHandler extends ResponseHandler {
    final ApiClient owner;

    GamePosterHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(19, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {

        LogUtils.log(LOG_ENUM.INFO, "获取游戏情报海报列表数据:" + response_data);

        // The array is read straight from the top level of the body, with no key to unwrap, unlike
        // the news reply.
        List<GamePic> gamePicList = JsonUtils.parseArray(response_data, GamePic.class);

        // The list is set as parsed, and none of its items are checked.
        response.setResult(gamePicList);
        return response;
    }
}
