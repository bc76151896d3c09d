/*
 * Parses a gift detail response by mapping the whole body onto one GameGift and setting it as the
 * response result after logging the raw body.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.GameGift;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

/** 查询好康礼包详情 */
final class HealthGiftDetailHandler extends ResponseHandler {

    /**
     * The superclass gets the fixed value 11; apiClient and sendWhat are not used.
     */
    HealthGiftDetailHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager) {
        super(11, mHttpLineManager);
    }


    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取查询好康礼包详情数据:" + result);
        GameGift gift = JsonUtils.parseObject(result, GameGift.class);
        response.setResult(gift);
        return response;
    }
}
