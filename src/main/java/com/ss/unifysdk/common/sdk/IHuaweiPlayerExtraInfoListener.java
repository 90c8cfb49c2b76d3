/*
 * The listener type that IHuaweiPlayerExtraInfoCollector.registerListener takes. SSKeep keeps its
 * name and its method name intact.
 */
package com.ss.unifysdk.common.sdk;

import com.ss.unifysdk.common.SSKeep;

@SSKeep
public interface IHuaweiPlayerExtraInfoListener {

    /**
     * @param failed     the info could not be read; the other two mean nothing then
     * @param isAdult    the player is an adult
     * @param playMinutes minutes played today
     */
    void onGet(boolean failed, boolean isAdult, long playMinutes);
}
