/*
 * It is kept apart from IChannelSdk, so only channels that implement it offer the jump.
 */
package com.ss.unifysdk.common.sdk;

/**
 * The OPPO leisure (single game) channel: it has a leisure subject page to jump to.
 */
public interface IOppoSingleGameService {

    void jumpOppoLeisureSubject();
}
