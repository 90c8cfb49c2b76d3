/*
 * Game-facing pay outcome, matching IChannelCallback's three pay methods one for one.
 */
package com.ss.unifysdk.common.cp.callback;

import com.ss.unifysdk.common.SSKeep;

@SSKeep
public interface ZjPayCallBack {

    void onPaySuccess();

    void onPayFail(int code, String message);

    void onPayCancel(String message);
}
