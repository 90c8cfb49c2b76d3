/*
 * A successful check can still report verified as false.
 */
package com.ss.unifysdk.common.cp.callback;

import com.ss.unifysdk.common.SSKeep;

@SSKeep
public interface ZjCheckRealNameCallBack {

    void onCheckSuccess(boolean verified);

    void onCheckFail(int code, String message);
}
