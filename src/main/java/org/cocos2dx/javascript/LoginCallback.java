/*
 * Turns login results into AUTO_LOGIN_SUCCESS events for JS, with -2 for a cancel, -1 for a
 * failure and 1 for a success. On success it also stores the open id, binds the account, loads an
 * ad and registers a player-info listener, in that order.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.ss.unifysdk.common.cp.bean.LoginResult;
import com.ss.unifysdk.common.cp.callback.ZjLoginCallBack;
import com.ss.unifysdk.usdk.ZjSdkApi;

class LoginCallback implements ZjLoginCallBack {
    final OneSdk sdk;

    LoginCallback(OneSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onLoginCancel(String message) {
        FattoyPlatforms.diapatchEventToJs("AUTO_LOGIN_SUCCESS", -2);
    }

    @Override
    public void onLoginFail(int code, String message) {
        FattoyPlatforms.diapatchEventToJs("AUTO_LOGIN_SUCCESS", -1);
    }

    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        // The open id is set on the shared OneSdk before the event is sent and before the bind and
        // ad calls that follow.
        sdk.openId = loginResult.openId;
        FattoyPlatforms.diapatchEventToJs("AUTO_LOGIN_SUCCESS", 1);
        sdk.bindAccount();
        sdk.loadAd();
        // mainActivity must be an Activity, or this cast throws ClassCastException.
        ZjSdkApi.getInstance().registerHuaweiPlayerInfoListener((Activity) sdk.mainActivity, new HuaweiPlayerInfoListener(this));
    }
}
