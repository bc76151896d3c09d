/*
 * Stand-in for the Umeng analytics SDK, which no registry serves. It records nothing: the app
 * only reports screen pause and resume to it.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /**
     * Both do nothing; the real agent records session times.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
