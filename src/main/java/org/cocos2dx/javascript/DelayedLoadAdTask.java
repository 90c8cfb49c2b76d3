/*
 * A Runnable that calls loadAd on the sdk field of the AdSdkInitListener it was given. That field
 * must be set before run executes.
 */
package org.cocos2dx.javascript;

/**
 * Posted to the main looper by AdSdkInitListener, so loadAd runs on the main thread.
 */
class DelayedLoadAdTask implements Runnable {

    final AdSdkInitListener initListener;

    DelayedLoadAdTask(AdSdkInitListener initListener) {
        this.initListener = initListener;
    }


    @Override
    public void run() {
        this.initListener.sdk.loadAd();
    }
}
