/*
 * IRequestApi.login sends the two fields as channel_user_id and channel_token. toString leaves the
 * token out, so logging a result never prints it.
 */
package com.ss.unifysdk.common.sdk.bean;

/**
 * What a channel login gives: the channel's user and its token, checked by the server login.
 */
public class ChannelLoginResult {
    public String channelUserId;

    public String channelToken;

    public ChannelLoginResult(String channelUserId, String channelToken) {
        this.channelUserId = channelUserId;
        this.channelToken = channelToken;
    }

    @Override
    public String toString() {
        return "ChannelLoginResult{channelUserId='" + channelUserId + "'}";
    }
}
