/*
 * The channel-side counterpart of the game callbacks. Login success carries the channel's own
 * ChannelLoginResult, which IRequestApi.login then exchanges with the server for the game's
 * LoginResult.
 */
package com.ss.unifysdk.common.sdk.callback;

import com.ss.unifysdk.common.sdk.bean.ChannelLoginResult;

/**
 * What a channel SDK reports back to the unified SDK.
 */
public interface IChannelCallback {

    void onInitSuccess();

    void onInitFail(String message);

    void onLoginSuccess(ChannelLoginResult result);

    void onLoginFail(int code, String message);

    void onLoginCancel(String message);

    void onLogout(boolean success);

    void onPaySuccess();

    void onPayFail(int code, String message);

    void onPayCancel(String message);

    void onChannelExit();

    void onGameExit();
}
