/*
 * Logs the slot-machine help reply and returns the text stored under its help key as the response
 * result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class TigerHelpHandler extends ResponseHandler {
    final ApiClient owner;

    TigerHelpHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(50, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {

        LogUtils.log(LOG_ENUM.INFO, "获取老虎机使用帮助结果:" + response_data);

        // Only the help value is kept and any other keys are dropped. The value is passed on as a
        // plain string and not parsed further.
        String help = JsonUtils.getString(response_data, "help");
        response.setResult(help);
        return response;
    }
}
