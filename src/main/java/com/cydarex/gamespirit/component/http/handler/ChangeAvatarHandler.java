/*
 * Handles the reply to an avatar change. The body is parsed into a ResultState. When the status is
 * "1", the returned avatar is copied onto the cached login user, which is then saved back. The
 * parsed state is set as the response result whether or not the change succeeded.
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
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

final class ChangeAvatarHandler extends ResponseHandler {
    final ApiClient owner;

    ChangeAvatarHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(28, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {
        LogUtils.log(LOG_ENUM.INFO, "请求修改用户头像数据返回：" + response_data);
        ResultState fState = JsonUtils.parseObject(response_data, ResultState.class);

        // The raw body is logged first and then only the message. The null check stops this second
        // log line from throwing when no state was parsed.
        LogUtils.log(LOG_ENUM.INFO, "请求修改用户头像数据返回：" + (fState != null ? fState.getMsg() : null));

        // The status is a string, so it is compared to "1" with equals. The literal goes first, so
        // a null status, like a reply that does not parse, just counts as failure.
        if (fState != null && "1".equals(fState.getSta())) {
            //存储新用户数据
            LoginStateHolder.getInstance();
            // The cached user is read, only its avatar is set, and it is written back with
            // saveLoginUser, so the other cached fields keep their stored values.
            User localUser = LoginUserCache.getInstance().getLoginUser();
            localUser.setAvatar(fState.getAvatar());
            LoginUserCache.getInstance().saveLoginUser(localUser);
        }

        // Because the result is set on both paths, callers must read success or failure from the
        // state's status themselves.
        response.setResult(fState);
        return response;
    }
}
