/*
 * Turns the daily sign-in reply into a ResultState, sets it as the response result and logs its
 * message. No local user data is changed, so the caller decides what a success means.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class DailySignTaskHandler extends ResponseHandler {
    final ApiClient owner;

    DailySignTaskHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(15, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {
        final ResultState result = JsonUtils.parseObject(response_data, ResultState.class);
        // The result is set before logging.
        response.setResult(result);
        // The null check keeps the log call from throwing when no state is parsed, and the result
        // is already in place either way.
        LogUtils.log(LOG_ENUM.INFO, "每日签到任务数据:" + (result != null ? result.getMsg() : null));
        return response;
    }
}
