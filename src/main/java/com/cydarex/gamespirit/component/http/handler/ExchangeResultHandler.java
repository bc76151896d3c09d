/*
 * Handles the reply to an exchange request by logging the raw body, parsing it into a ResultState
 * and returning that state as the response result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class ExchangeResultHandler extends ResponseHandler {
    final ApiClient owner;

    ExchangeResultHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(13, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {

        // The whole body is logged before parsing, so the reply is on record even if parsing gives
        // nothing useful.
        LogUtils.log(LOG_ENUM.INFO, "获取兑换商品数据:" + response_data);

        ResultState result = JsonUtils.parseObject(response_data, ResultState.class);

        // No status check is made here, so the caller reads success or failure from the state.
        response.setResult(result);
        return response;
    }
}
