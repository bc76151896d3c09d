/*
 * Handles the login reply: it reads msg and sta from the body and returns a null result when sta
 * is "0". Otherwise it parses the userinfo object into a User, stores it in LoginUserCache and
 * returns it.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

/** 登陆 */
final class UserLoginHandler extends ResponseHandler {
    UserLoginHandler(ApiClient owner, int sendWhat, HttpLineManager mHttpLineManager) {
        super(3, mHttpLineManager);
    }

    @Override
    public HttpResponse handle(String result, HttpResponse response) {
        String msg = JsonUtils.getString(result, "msg");
        String sta = JsonUtils.getString(result, "sta");
        LogUtils.log(LogUtils.LOG_ENUM.INFO, "用户登陆返回：" + msg + ",数据:" + result);
        // Only the exact string "0" takes this branch; any other sta value, including null, falls
        // through to parsing userinfo and caching the user.
        if ("0".equals(sta)) {
            response.setResult(null);
            return response;
        } else {
            User account = JsonUtils.parseObject(JsonUtils.getString(result,
                    "userinfo"), User.class);
            LoginUserCache.getInstance().saveLoginUser(account);
            response.setResult(account);
            return response;
        }
    }

}
