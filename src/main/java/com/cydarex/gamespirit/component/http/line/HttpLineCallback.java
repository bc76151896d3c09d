package com.cydarex.gamespirit.component.http.line;

import org.apache.http.Header;

/**
 * Implemented by the screens: the results of their requests arrive here on the main thread.
 */
public interface HttpLineCallback {
    void onHttpResult(int requestCode, int statusCode, Header[] headers, HttpResponse response);

    void onFailure(int requestCode, int statusCode, Header[] headers, HttpResponse response,
                   Throwable error);

    /**
     * HttpLineRequester never calls onRetry, onProgress or onStepStart; only results and failures
     * arrive through it.
     */
    void onRetry(int currLatency, int currRetry, int step);

    void onProgress(int progress, int step);

    void onStepStart(int step);
}
