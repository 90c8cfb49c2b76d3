/*
 * Receives the channel SDK's init result for one OneSdk and sends it to the script as the
 * SDK_INIT_COMPLETE event, with Success or Fail.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.ss.unifysdk.common.cp.callback.ZjInitCallBack;

class InitCallback implements ZjInitCallBack {
    final OneSdk sdk;


    InitCallback(OneSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onInitFail(String message) {
        // Failure leaves isSdkInited false, and the message is not forwarded.
        Log.e(FattoyPlatforms.TAG,"One sdk init fail");
        FattoyPlatforms.diapatchEventToJs("SDK_INIT_COMPLETE","Fail");
    }

    @Override
    public void onInitSuccess() {
        // Set before the event is queued, so script code that reacts to Success reads true.
        sdk.isSdkInited = true;
        Log.e(FattoyPlatforms.TAG,"One sdk init success");
        FattoyPlatforms.diapatchEventToJs("SDK_INIT_COMPLETE","Success");
    }
}
