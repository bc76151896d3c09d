package com.cydarex.gamespirit.module.base;

import com.cydarex.gamespirit.component.http.line.HttpLineCallback;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.component.http.line.HttpLineRequester;
import com.cydarex.gamespirit.component.http.line.HttpResponse;

import org.apache.http.Header;

/**
 * Activity base that owns an HttpLineRequester with itself as callback. The requester is created
 * in preInit, which BaseActivity.onCreate calls before initView, so initView can already use
 * getLineRequester. onFailure may be overridden; the retry, progress and step-start hooks are
 * final no-ops.
 */
public abstract class BaseLineResultActivity extends BaseActivity
        implements HttpLineCallback {
    private HttpLineRequester lineRequester;

    public final HttpLineManager getLineRequester() {
        return this.lineRequester;
    }

    @Override
    public void onFailure(int requestCode, int statusCode, Header[] headers,
                          HttpResponse response, Throwable error) {
    }

    /**
     * Final, so a subclass cannot replace the step that creates the requester.
     */
    protected final void preInit() {
        this.lineRequester = new HttpLineRequester(this);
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
}
