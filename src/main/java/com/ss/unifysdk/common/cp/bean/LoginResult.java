/*
 * IRequestApi.login fills both fields from the open_id and token keys of the server reply.
 */
package com.ss.unifysdk.common.cp.bean;

import com.ss.unifysdk.common.SSKeep;

/**
 * 登录结果: what the server login returns for the game.
 */
@SSKeep
public class LoginResult {
    public String openId;

    public String token;

    @Override
    public String toString() {
        return "LoginResult{openId='" + openId + "'}";
    }
}
