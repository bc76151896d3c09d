/*
 * Fragment base that owns an HttpLineRequester, built in onCreate with the fragment as its
 * callback and exposed as an HttpLineManager. onFailure is an empty default that subclasses may
 * override. The retry, progress and step-start callbacks are final and do nothing.
 */
package com.cydarex.gamespirit.module.base;

import android.os.Bundle;

import com.cydarex.gamespirit.component.http.line.HttpLineCallback;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpLineRequester;
import com.cydarex.gamespirit.component.http.line.HttpResponse;

import org.apache.http.Header;

public abstract class BaseLineFragment extends BaseFragment
        implements HttpLineCallback {
    private HttpLineRequester lineRequester;

    public final HttpLineManager getLineRequester() {
        return this.lineRequester;
    }

    @Override
    public void onFailure(int requestCode, int statusCode, Header[] headers,
                          HttpResponse response, Throwable error) {
    }

    @Override
    public final void onRetry(int currLatency, int currRetry, int step) {
    }

    @Override
    public final void onProgress(int progress, int step) {
    }

    @Override
    public final void onStepStart(int step) {
    }

    /**
     * The requester exists only from onCreate on, so getLineRequester returns null before that.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lineRequester = new HttpLineRequester(this);
    }
}
