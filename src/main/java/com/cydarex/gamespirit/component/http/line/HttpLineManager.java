package com.cydarex.gamespirit.component.http.line;

import org.apache.http.Header;

/**
 * Receives the outcome of a request; the first int is the request code that the handler was made
 * with, the second the HTTP status.
 */
public abstract class HttpLineManager {
    public abstract void onSuccess(int requestCode, int statusCode, Header[] headers,
                                   HttpResponse response);

    /**
     * On failure, response is a fresh HttpResponse with a null result, never null.
     */
    public abstract void onFailure(int requestCode, int statusCode, Header[] headers,
                                   HttpResponse response, Throwable error);
}
