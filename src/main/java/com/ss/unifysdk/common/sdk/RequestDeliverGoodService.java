/*
 * It is kept apart from IChannelSdk, so only channels that implement it provide requestDeliver.
 */
package com.ss.unifysdk.common.sdk;

/**
 * A channel that asks for its undelivered goods after each server login.
 */
public interface RequestDeliverGoodService {

    void requestDeliver();
}
