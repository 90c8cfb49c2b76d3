/*
 * Receives the ad SDK's initialisation result: a failure is only logged, while a success is logged
 * and then schedules a DelayedLoadAdTask.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ss.unifysdk.adbase.IAdSdkInitListener;

class AdSdkInitListener implements IAdSdkInitListener {
    final OneSdk sdk;

    AdSdkInitListener(OneSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFailed(int code, String msg) {
        Log.e(FattoyPlatforms.TAG, "Ad sdk init error, code:" + code + ",message:" + msg);
    }

    @Override
    public void onSuccess() {
        Log.e(FattoyPlatforms.TAG, "Ad sdk init success");
        // The task runs on the main looper 1000 ms after success, not right away.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedLoadAdTask(this),1000);
    }
}
