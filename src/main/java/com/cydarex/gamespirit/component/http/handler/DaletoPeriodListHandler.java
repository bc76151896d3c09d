/*
 * Reads a response whose body is a top-level JSON array, turning each element into a Daleto and
 * setting the resulting list as the HttpResponse result after the raw body is logged.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.Daleto;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

final class DaletoPeriodListHandler extends ResponseHandler {
	
	final ApiClient owner;
	DaletoPeriodListHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(41,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"大乐透往期列表:"+resultString);
		// The array is parsed straight from the body, with no wrapper field to unwrap first,
		// unlike the "data" field TopGamesHandler unwraps.
		List<Daleto> daletos=JsonUtils.parseArray(resultString, Daleto.class);
		httpResponse.setResult(daletos);
		return httpResponse;
	}

}
