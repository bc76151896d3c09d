/*
 * Reads two lists of winner strings from the slot-machine winners reply, under the keys top30 and
 * L1-4, and returns them together as a two-element list.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

final class TigerWinnersHandler extends ResponseHandler {
    final ApiClient owner;

    TigerWinnersHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(49, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {

        LogUtils.log(LOG_ENUM.INFO, "获取老虎机中奖用户结果:" + response_data);

        // Each list is stored as a JSON array under its own key, so the value is first extracted
        // as text and then parsed as an array of strings.
        List<String> top30 = JsonUtils.parseArray(JsonUtils.getString(response_data, "top30"), String.class);
        List<String> low4 = JsonUtils.parseArray(JsonUtils.getString(response_data, "L1-4"), String.class);

        // The order is fixed, with index 0 holding the top30 list and index 1 the L1-4 list, so
        // callers read them by position. For example, {"top30":["a","b"],"L1-4":["c"]} gives [[a,
        // b], [c]].
        List<List<String>> list = new ArrayList<>();
        list.add(top30);
        list.add(low4);

        response.setResult(list);
        return response;
    }
}
