/*
 * Reports the account-binding result to JS under the single event name BIND_ACCOUNT_SUCCESS: value
 * 1 for success, -1 for failure, and the failure message is dropped.
 */
package org.cocos2dx.javascript;

import com.ss.unifysdk.common.cp.callback.ZjBindSdkAccountCallBack;

class BindAccountCallback implements ZjBindSdkAccountCallBack {
    final OneSdk sdk;

    BindAccountCallback(OneSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onBindFail(String message) {
        FattoyPlatforms.diapatchEventToJs("BIND_ACCOUNT_SUCCESS", -1);
    }

    @Override
    public void onBindSuccess() {
        FattoyPlatforms.diapatchEventToJs("BIND_ACCOUNT_SUCCESS", 1);
    }
}
