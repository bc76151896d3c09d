/*
 * Reads the exchange shop reply as a JSON array of ChangerShopping items and returns the list as
 * the response result; unlike most handlers here, it logs nothing.
 */
package com.cydarex.gamespirit.component.http.handler;

import com.cydarex.gamespirit.common.bean.ChangerShopping;
import com.cydarex.gamespirit.common.util.JsonUtils;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.component.http.line.ResponseHandler;

import java.util.List;

final class ExchangeShopListHandler extends ResponseHandler {
    final ApiClient owner;

    ExchangeShopListHandler(ApiClient owner, int code, HttpLineManager lineManager) {
        super(6, lineManager);
        this.owner = owner;
    }

    @Override
    public final HttpResponse handle(String response_data, HttpResponse response) {
        // The body must be a top-level array, because no wrapper key is unpacked first the way
        // GameNewsHandler unpacks news_list.
        List<ChangerShopping> shopList = JsonUtils.parseArray(response_data, ChangerShopping.class);
        // The list is passed on as parsed, with no filtering or copying.
        response.setResult(shopList);
        return response;
    }
}
