/*
 * Parses a gift list response: the whole body is read as a JSON array of GameGift, and that list
 * becomes the response result, with no "data" key unwrapped.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.GameGift;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

/** 获取好康礼包列表 */
final class HealthGiftListHandler extends ResponseHandler {

    /**
     * The superclass gets the fixed value 9 and the line manager; the other arguments are unused.
     */
    HealthGiftListHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager) {
        super(9, mHttpLineManager);
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取好康礼包列表数据:" + result);
        List<GameGift> list = JsonUtils.parseArray(result, GameGift.class);
        response.setResult(list);
        return response;
    }
}
