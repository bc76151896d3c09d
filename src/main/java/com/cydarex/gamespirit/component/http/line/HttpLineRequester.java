/*
 * Forwards each request outcome unchanged to one HttpLineCallback: a success goes to onHttpResult
 * and a failure to onFailure. The request code, status, headers and response pass straight
 * through, so the callback tells requests apart by requestCode.
 */
package com.cydarex.gamespirit.component.http.line;

import org.apache.http.Header;

/**
 * The manager that each screen owns: it hands every result on to the screen's callback.
 */
public class HttpLineRequester extends HttpLineManager {
    private final HttpLineCallback callback;

    public HttpLineRequester(HttpLineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int requestCode, int statusCode, Header[] headers,
                          HttpResponse response) {
        callback.onHttpResult(requestCode, statusCode, headers, response);
    }

    @Override
    public void onFailure(int requestCode, int statusCode, Header[] headers,
                          HttpResponse response, Throwable error) {
        callback.onFailure(requestCode, statusCode, headers, response, error);
    }
}
