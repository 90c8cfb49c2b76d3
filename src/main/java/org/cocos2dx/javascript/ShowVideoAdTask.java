/*
 * Runnable that carries a placement string to OneSdk.showVideoAd when FattoyPlatforms posts it.
 */
package org.cocos2dx.javascript;

final class ShowVideoAdTask implements Runnable {
    final String placement;
    ShowVideoAdTask(String placement) {
        this.placement = placement;
    }
    @Override
    public void run() {
        OneSdk.getInstance().showVideoAd(placement);
    }
}
