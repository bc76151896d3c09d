/*
 * Parses the reply to a phone-number change into a ResultState, logs its message and returns the
 * state as the response result, without updating any cached user data.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class ChangePhoneHandler extends ResponseHandler {
    final ApiClient owner;

    ChangePhoneHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(30, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {
        ResultState uState = JsonUtils.parseObject(response_data, ResultState.class);
        // Only the message is logged, not the raw body, and a missing state logs as null instead
        // of throwing.
        LogUtils.log(LOG_ENUM.INFO, "修改用户手机号码：" + (uState != null ? uState.getMsg() : null));
        // No status check is made here, so the caller reads success or failure from the state.
        response.setResult(uState);
        return response;
    }
}
