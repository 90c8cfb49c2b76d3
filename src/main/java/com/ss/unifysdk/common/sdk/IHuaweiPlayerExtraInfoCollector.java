/*
 * Registered listeners receive the result through IHuaweiPlayerExtraInfoListener.onGet.
 */
package com.ss.unifysdk.common.sdk;

/**
 * A channel that reports the player's extra info (Huawei) after a login.
 */
public interface IHuaweiPlayerExtraInfoCollector {

    void registerListener(IHuaweiPlayerExtraInfoListener listener);
}
