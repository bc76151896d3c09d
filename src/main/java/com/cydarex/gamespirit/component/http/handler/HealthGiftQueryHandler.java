/*
 * Parses a gift query response the same way as the gift list: the whole body is read as a JSON
 * array of GameGift and set as the response result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.GameGift;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

/** 查询好康礼包列表 */
final class HealthGiftQueryHandler extends ResponseHandler {
    HealthGiftQueryHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager) {
        // Differs from the gift list handler only in the fixed value 10 passed up and in the log
        // text.
        super(10, mHttpLineManager);
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取查询好康礼包列表数据:" + result);
        List<GameGift> list = JsonUtils.parseArray(result, GameGift.class);
        response.setResult(list);
        return response;
    }
}
