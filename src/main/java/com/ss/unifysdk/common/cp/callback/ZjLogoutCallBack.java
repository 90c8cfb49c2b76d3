/*
 * Reports in one boolean whether a logout went through.
 */
package com.ss.unifysdk.common.cp.callback;

import com.ss.unifysdk.common.SSKeep;

@SSKeep
public interface ZjLogoutCallBack {

    void onLogout(boolean success);
}
