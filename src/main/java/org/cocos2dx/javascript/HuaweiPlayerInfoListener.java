/*
 * Receives extra player information, namely adult status and play minutes, once it is registered
 * after a successful login. It keeps the LoginCallback that created it, and a failed lookup
 * returns at once.
 */
package org.cocos2dx.javascript;

import com.ss.unifysdk.common.sdk.IHuaweiPlayerExtraInfoListener;

class HuaweiPlayerInfoListener implements IHuaweiPlayerExtraInfoListener {

    final LoginCallback loginCallback;

    HuaweiPlayerInfoListener(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onGet(boolean failed, boolean isAdult, long playMinutes) {
        if (failed)
            return;
    }
}
