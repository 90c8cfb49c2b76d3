/*
 * Lets the game react when the channel logs out or switches account on its own; a switch carries
 * the new login.
 */
package com.ss.unifysdk.common.cp.callback;

import com.ss.unifysdk.common.SSKeep;
import com.ss.unifysdk.common.cp.bean.LoginResult;

/**
 * Account changes made from the channel's own UI, outside a game call.
 */
@SSKeep
public interface ZjAccountCallBack {

    void onChannelLogout();

    void onChannelSwitchAccount(LoginResult loginResult);
}
