/*
 * Logs the task detail reply and parses it into one GameTask, which is returned as the response
 * result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.GameTask;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

final class TaskDetailHandler extends ResponseHandler {
    final ApiClient owner;

    TaskDetailHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(16, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {

        LogUtils.log(LOG_ENUM.INFO, "获取任务详情数据:" + response_data);

        // The whole body is read as a single task object, the same type that TaskListHandler reads
        // as an array.
        GameTask result = JsonUtils.parseObject(response_data, GameTask.class);

        // None of the task's fields are checked or cached here.
        response.setResult(result);
        return response;
    }
}
