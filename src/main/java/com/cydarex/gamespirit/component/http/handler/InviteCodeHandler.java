/*
 * Handles the invite code reply by mapping the whole body onto a ResultState and setting it as the
 * response result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

/** 获取执行邀请码 */
final class InviteCodeHandler extends ResponseHandler {
    InviteCodeHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager) {
        super(24, mHttpLineManager);
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        // The whole body is mapped onto ResultState.
        ResultState resultState = JsonUtils.parseObject(result, ResultState.class);
        response.setResult(resultState);

        // Logging comes after parsing, so only the message is logged; the null check logs "null"
        // instead of calling getMsg on a null parse result.
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取执行邀请任务邀请码数据:" + (resultState != null ? resultState.getMsg() : null));

        return response;
    }
}
