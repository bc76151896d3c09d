package com.cydarex.gamespirit;

import android.app.Application;
import android.content.Context;

/**
 * The application object; it keeps itself from onCreate so that code without a context can reach
 * resources, services and broadcasts.
 */
public class GameApplication extends Application {
    /**
     * Null until onCreate runs, so code that runs before the application is created gets null from
     * both getters.
     */
    private static GameApplication instance;

    public static GameApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
