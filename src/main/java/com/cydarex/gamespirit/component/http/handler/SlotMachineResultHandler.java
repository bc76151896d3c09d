/*
 * Parses a slot-machine result into a ResultState. When that state carries a golds value, the
 * value is copied onto the cached login user and the user is saved back to LoginUserCache; only
 * then is the state set as the HttpResponse result.
 */
package com.cydarex.gamespirit.component.http.handler;

import android.text.TextUtils;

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

final class SlotMachineResultHandler extends ResponseHandler {

	final ApiClient owner;

	SlotMachineResultHandler(ApiClient owner, int resultId,
			HttpLineManager owenrManager) {
		super(48, owenrManager);
		this.owner = owner;
	}

	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO, "获取老虎机中奖结果:" + resultString);
		ResultState resultState = JsonUtils.parseObject(resultString,
				ResultState.class);
		if (resultState != null) {
			String golds = resultState.getGolds();
			// TextUtils.isEmpty treats both null and "" as empty, so a result without a golds
			// value leaves the cached user untouched.
			if (!TextUtils.isEmpty(golds)) {
				LoginStateHolder.getInstance();
				User loginUser = LoginUserCache.getInstance().getLoginUser();
				loginUser.setGolds(golds);
				// The modified user is written back with saveLoginUser, so the cache is updated
				// before the result is set on the response.
				LoginUserCache.getInstance().saveLoginUser(loginUser);
			}
		}
		httpResponse.setResult(resultState);
		return httpResponse;
	}
}
