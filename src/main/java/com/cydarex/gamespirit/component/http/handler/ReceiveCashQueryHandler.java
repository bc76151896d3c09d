/*
 * Logs the claim-history reply and parses the body as a JSON array of ReceiveCash records, which
 * is returned as the response result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ReceiveCash;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

final class ReceiveCashQueryHandler extends ResponseHandler {
    final ApiClient owner;

    ReceiveCashQueryHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(5, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {
        LogUtils.log(LOG_ENUM.INFO, "领取记录查询数据返回：" + response_data);
        // The body is taken as a top-level array, so for example [{...},{...},{...}] gives three
        // records.
        List<ReceiveCash> receiveCashList = JsonUtils.parseArray(response_data, ReceiveCash.class);
        // No filtering or sorting happens here, and the list goes to the caller as parsed.
        response.setResult(receiveCashList);
        return response;
    }
}
