/*
 * ZjAdApi.init calls one of these from inside the Xiaomi SDK's start listener.
 */
package com.ss.unifysdk.adbase;

/**
 * Told how the ad SDK started: onSuccess, or onFailed with the SDK's code and message.
 */
public interface IAdSdkInitListener {
    void onSuccess();

    void onFailed(int code, String msg);
}
