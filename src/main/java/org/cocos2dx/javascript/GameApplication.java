/*
 * An Application subclass whose onCreate hands itself to OneSdk.initApplication after super,
 * before any activity is created.
 */
package org.cocos2dx.javascript;

import android.app.Application;

/**
 * The game's Application: starts the unified SDK and the ad SDK as the process starts.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSdk.getInstance().initApplication(this);
    }
}
