/*
 * Parses the reply to a user feedback submission into a ResultState and returns it as the response
 * result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class FeedbackHandler extends ResponseHandler {
    final ApiClient owner;

    FeedbackHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(27, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {
        ResultState fState = JsonUtils.parseObject(response_data, ResultState.class);
        // The raw body is logged, not the parsed message, so this line needs no null check on the
        // state.
        LogUtils.log(LOG_ENUM.INFO, "请求用户反馈数据返回：" + response_data);
        // Nothing is checked or cached here, and the caller reads the status from the state.
        response.setResult(fState);
        return response;
    }
}
