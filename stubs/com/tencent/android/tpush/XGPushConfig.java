/*
 * Stand-in for the Tencent XG push SDK, which no registry serves. There is no push service here,
 * so the device has no push token.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    /**
     * Always null; the real SDK returns the registered device token.
     */
    public static String getToken(Context context) {
        return null;
    }
}
