/*
 * Stand-in for the OPPO channel's sign-in and billing SDK (see BaseChannelSdk).
 */
package com.ss.unifysdk.channel;

public class OppoChannelSdk extends BaseChannelSdk {

    public OppoChannelSdk() {
        super("oppo");
    }
}
