/*
 * Runnable that starts OneSdk's reward ad load when FattoyPlatforms posts it.
 */
package org.cocos2dx.javascript;

final class LoadAdTask implements Runnable {
    @Override
    public void run() {
        OneSdk.getInstance().loadAd();
    }
}
