/*
 * Tells the game whether initialisation worked, with a message on failure.
 */
package com.ss.unifysdk.common.cp.callback;

import com.ss.unifysdk.common.SSKeep;

@SSKeep
public interface ZjInitCallBack {

    void onInitSuccess();

    void onInitFail(String message);
}
