/*
 * Decodes a bet-list response on two levels: the body is a JSON array of MyDaleto beans, and each
 * bean's mybet field is JSON text parsed again into a list of BuyNo, attached to that bean before
 * the outer list becomes the HttpResponse result.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.BuyNo;
import com.cydarex.gamespirit.common.bean.MyDaleto;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

//我的投注
final class MyDaletoBetsHandler extends ResponseHandler {
	
	final ApiClient owner;
	MyDaletoBetsHandler(ApiClient owner,int resultId,HttpLineManager owenrManager){
		super(42,owenrManager);
		this.owner=owner;
	}
	@Override
	public final HttpResponse handle(String resultString, HttpResponse httpResponse) {
		LogUtils.log(LOG_ENUM.INFO,"大乐透我的投注列表:"+resultString);
		List<MyDaleto> myDaletos=JsonUtils.parseArray(resultString, MyDaleto.class);
		// The loop walks the parsed list by index; for three bets, three inner parses run and
		// three BuyNo lists are attached, one per bean.
		for (int i=0;i<myDaletos.size();i++) {
			MyDaleto daleto=myDaletos.get(i);
			List<BuyNo> buyNos=JsonUtils.parseArray(daleto.getMybet(), BuyNo.class);
			daleto.setBuyNos(buyNos);
			myDaletos.set(i, daleto);
		}
		httpResponse.setResult(myDaletos);
		return httpResponse;
	}

}
