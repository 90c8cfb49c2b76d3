/*
 * Mirrors the two exit outcomes of IChannelCallback on the game's side.
 */
package com.ss.unifysdk.common.cp.callback;

import com.ss.unifysdk.common.SSKeep;

/**
 * onChannelExit: the channel's exit dialog ended the game; onGameExit: the game shows its own.
 */
@SSKeep
public interface ZjExitCallBack {

    void onChannelExit();

    void onGameExit();
}
