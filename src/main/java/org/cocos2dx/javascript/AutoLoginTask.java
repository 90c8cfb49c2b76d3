/*
 * Runnable that starts OneSdk's channel login when FattoyPlatforms posts it.
 */
package org.cocos2dx.javascript;

final class AutoLoginTask implements Runnable {
    @Override
    public void run() {
        OneSdk.getInstance().autoLogin();
    }
}
