/*
 * Wraps the response body and the campaign list fixed at construction into a one-entry map and
 * sets that map as the HttpResponse result; the body itself is not parsed.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ThirdPartyTaskVisibilityHandler extends ResponseHandler {

	final ApiClient owner;
	//第三方任务报文
	private final List allCampaigns;

	ThirdPartyTaskVisibilityHandler(ApiClient owner, int resultId,
			HttpLineManager owenrManager,List allCampaigns) {
		super(46, owenrManager);
		this.owner = owner;
		this.allCampaigns=allCampaigns;
	}

	
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		// 第三方任务是否显示
		LogUtils.log(LOG_ENUM.INFO, "第三方任务是否显示:" + resultString);
		Map<String,List> resultMap=new HashMap<String, List>();
		// A fresh map is built on each call, so the result holds exactly one entry: for a body of
		// "abc", a map from "abc" to allCampaigns.
		resultMap.put(resultString, allCampaigns);
		httpResponse.setResult(resultMap);
		return httpResponse;
	}

}
