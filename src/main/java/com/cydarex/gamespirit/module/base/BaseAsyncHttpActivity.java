package com.cydarex.gamespirit.module.base;

/**
 * Activity base that calls finish on its RequestCanceller during onDestroy, after the superclass
 * teardown, whenever one is set.
 */
public abstract class BaseAsyncHttpActivity extends BaseActivity {
    private RequestCanceller requestCanceller;

    protected void onDestroy() {
        super.onDestroy();
        if (this.requestCanceller != null)
            this.requestCanceller.finish();
    }
}
