/*
 * Refreshes the cached login user from a user-info reply. The body is parsed into a User, and its
 * avatar, golds and phone are copied onto the cached user, which is then saved and returned as the
 * response result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;

final class UserInfoHandler extends ResponseHandler {
    final ApiClient owner;

    UserInfoHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(32, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {

        LogUtils.log(LOG_ENUM.INFO, "用户信息数据:" + response_data);
        User userNow = JsonUtils.parseObject(response_data, User.class);

        //存储新用户数据
        LoginStateHolder.getInstance();
        // Both the parsed user and the cached user are dereferenced below, so this path needs a
        // reply that parses and a logged-in user in the cache.
        User localUser = LoginUserCache.getInstance().getLoginUser();
        // Only these three fields are copied, and every other cached field keeps its stored value.
        localUser.setAvatar(userNow.getAvatar());
        localUser.setGolds(userNow.getGolds());
        localUser.setPhone(userNow.getPhone());

        LoginUserCache.getInstance().saveLoginUser(localUser);
        // The result is the merged cached user, not the freshly parsed one, so callers see every
        // stored field along with the three updated ones.
        response.setResult(localUser);
        return response;
    }
}
