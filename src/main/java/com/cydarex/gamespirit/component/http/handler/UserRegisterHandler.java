/*
 * Handles the registration reply by first reading its sta and msg fields. A status of "0" means
 * failure, and the whole body is returned as a ResultState. Any other status, including a missing
 * one, is treated as success: the user under userinfo is parsed, saved as the login user and
 * returned.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

final class UserRegisterHandler extends ResponseHandler {
    final ApiClient owner;

    UserRegisterHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(1, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String body, HttpResponse response) {
        // The two fields are pulled out one by one for the log line and the branch, and the full
        // ResultState is parsed only on failure.
        final String sta = JsonUtils.getString(body, "sta");
        final String msg = JsonUtils.getString(body, "msg");
        LogUtils.log(LOG_ENUM.INFO, "用户注册：" + msg + ",数据:" + body);
        if ("0".equals(sta)) {
            //状态失败
            ResultState res = JsonUtils.parseObject(body, ResultState.class);
            response.setResult(res);
        } else {
            //注册成功
            User user = JsonUtils.parseObject(JsonUtils.getString(body, "userinfo"), User.class);
            LoginUserCache.getInstance().saveLoginUser(user);
            // The result type depends on the branch, a ResultState on failure and a User on
            // success, so callers must check which one they received.
            response.setResult(user);
        }
        return response;
    }
}
