package org.cocos2dx.javascript;

/**
 * Posted to the main looper by AdSdkInitListener, so loadAd runs on the main thread.
 */
class LoadAdTask2 implements Runnable {

    final AdSdkInitListener initListener;

    LoadAdTask2(AdSdkInitListener initListener) {
        this.initListener = initListener;
    }


    @Override
    public void run() {
        this.initListener.sdk.loadAd();
    }
}
