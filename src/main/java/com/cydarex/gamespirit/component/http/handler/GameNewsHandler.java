/*
 * Pulls the news_list value out of the reply and parses it as an array of GameQingBao items, which
 * becomes the response result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.GameQingBao;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

final class GameNewsHandler extends ResponseHandler {
    final ApiClient owner;

    GameNewsHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(5, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {
        // The raw body is logged with no prefix text.
        LogUtils.log(LOG_ENUM.INFO, response_data);
        // The news items sit under the news_list key, so that inner JSON text is extracted first
        // and any other keys in the reply are ignored.
        final String body = JsonUtils.getString(response_data, "news_list");
        // For example, a body of {"news_list":[{...},{...}]} yields a list of two items.
        List<GameQingBao> dataList = JsonUtils.parseArray(body, GameQingBao.class);
        response.setResult(dataList);
        return response;
    }
}
