/*
 * Static holder for the Application, which ConfigReader and IRequestApi.post read through
 * getContext. Until init runs, getContext returns null.
 */
package com.ss.unifysdk.common.application;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has no context of its own (preferences, assets).
 */
public class GlobalApplicationHolder {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
