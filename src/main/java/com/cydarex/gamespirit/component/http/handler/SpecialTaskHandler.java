/*
 * Builds the special task list: handle parses the body as a JSON array of TaskState and appends
 * two locally built entries with fixed task, remark and user count values. It then adds all of
 * them to the static AppUtils.pendingItems. The response result is that shared list itself, so it
 * also holds whatever pendingItems already contained.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.TaskState;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

/** 获取特殊任务状态 */
final class SpecialTaskHandler extends ResponseHandler {

    SpecialTaskHandler(ApiClient apiClient, int sendWhat, HttpLineManager mHttpLineManager) {
        super(26, mHttpLineManager);
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "获取特殊任务状态数据:" + result);
        List<TaskState> list = JsonUtils.parseArray(result, TaskState.class);
        TaskState taskState = new TaskState();
        taskState.setTask("daleto");
        taskState.setRemark("大樂透特別號猜猜猜");
        taskState.setUrl(null);
        taskState.setPrice("0");
        taskState.setHide("0");
        taskState.setUserNum("100122");
        list.add(taskState);

        taskState = new TaskState();
        taskState.setTask("tiger");
        taskState.setRemark("精靈老虎機");
        taskState.setUrl(null);
        taskState.setPrice("0");
        taskState.setHide("0");
        taskState.setUserNum("7122");
        list.add(taskState);

        // Nothing here clears pendingItems, so each call adds the parsed entries and the two fixed
        // ones again; two calls that each parse one task add six items.
        AppUtils.pendingItems.addAll(list);
        response.setResult(AppUtils.pendingItems);
        return response;
    }
}
