/*
 * Outcome of running real-name verification: success, or a code and message.
 */
package com.ss.unifysdk.common.cp.callback;

import com.ss.unifysdk.common.SSKeep;

@SSKeep
public interface ZjDoRealNameCallBack {

    void onVerifySuccess();

    void onVerifyFail(int code, String message);
}
