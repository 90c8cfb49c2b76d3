package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Cocos2d-x engine's activity: the main thread stands in for the GL thread, and
 * the content is a SoftKeyboardView, so the keyboard listener runs in the app.
 */
public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Cocos2d-x, no GL surface view or engine starts here.
        setContentView(new SoftKeyboardView(this));
    }

    /**
     * Runs the task on the GL thread's stand-in, the main thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
