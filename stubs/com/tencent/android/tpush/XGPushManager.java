/*
 * Stand-in for the Tencent XG push SDK, which no registry serves. There is no push service here:
 * registering an account for pushes does nothing.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    /**
     * Does nothing; the real SDK registers the account for pushes.
     */
    public static void registerPush(Context context, String account) {
    }
}
