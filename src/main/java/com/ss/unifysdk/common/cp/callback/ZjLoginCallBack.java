/*
 * Success carries a LoginResult with the open id and token. Failure gives a code, and cancel gives
 * only a message.
 */
package com.ss.unifysdk.common.cp.callback;

import com.ss.unifysdk.common.SSKeep;
import com.ss.unifysdk.common.cp.bean.LoginResult;

@SSKeep
public interface ZjLoginCallBack {

    void onLoginSuccess(LoginResult loginResult);

    void onLoginFail(int code, String message);

    void onLoginCancel(String message);
}
