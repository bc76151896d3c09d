/*
 * Parses the reply to a gift exchange request: the whole body is mapped onto a ResultState, which
 * is set as the response result for the caller to inspect.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

/** 兑换好康礼包 */
final class HealthGiftExchangeHandler extends ResponseHandler {
    /**
     * Passes the fixed value 12 with the line manager; apiClient and sendWhat are not used.
     */
    HealthGiftExchangeHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager) {
        super(12, mHttpLineManager);
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取兑换好康礼包详情数据:" + result);
        ResultState resultState = JsonUtils.parseObject(result, ResultState.class);
        response.setResult(resultState);
        return response;
    }
}
