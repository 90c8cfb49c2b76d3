/*
 * Acts on the SDK's exit choice: a channel exit closes the main activity, while a game exit defers
 * to FattoyPlatforms.onBackPressed.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.unifysdk.common.cp.callback.ZjExitCallBack;

class ExitCallback implements ZjExitCallBack {
    final OneSdk sdk;

    ExitCallback(OneSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onChannelExit() {
        ((Activity) sdk.mainActivity).finish();
        // The follow-up DelayedExitTask runs on the main looper 100 ms after finish() has been
        // requested.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedExitTask(this),100);
    }

    @Override
    public void onGameExit() {
        FattoyPlatforms.onBackPressed();
    }
}
