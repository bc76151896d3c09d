package com.cydarex.gamespirit.component.http.line;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * Turns a reply body into a result with handle() and reports it to the manager under the request
 * code; an HTTP failure, or an exception thrown by handle(), is reported as a failure.
 */
public abstract class ResponseHandler extends TextHttpResponseHandler {
    private final int requestCode;
    private final HttpLineManager manager;

    public ResponseHandler(int requestCode, HttpLineManager manager) {
        this.requestCode = requestCode;
        this.manager = manager;
    }

    public abstract HttpResponse handle(String body, HttpResponse response);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String body) {
        HttpResponse response;
        try {
            response = handle(body, new HttpResponse());
        } catch (RuntimeException e) {
            onFailure(statusCode, headers, body, e);
            return;
        }
        manager.onSuccess(requestCode, statusCode, headers, response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
        // The reply body is dropped; every failure gets an empty HttpResponse.
        manager.onFailure(requestCode, statusCode, headers, new HttpResponse(), error);
    }
}
