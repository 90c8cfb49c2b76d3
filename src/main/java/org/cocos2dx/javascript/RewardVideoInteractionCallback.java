package org.cocos2dx.javascript;

import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;

/**
 * Only reward and play completion reach JS; clicks, skips, closes and play errors send nothing.
 */
class RewardVideoInteractionCallback implements ZjRewardVideoAd.InteractionCallback {

    final OneSdk sdk;

    RewardVideoInteractionCallback(OneSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onAdClick(long l) {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onLandingPageClose() {

    }

    @Override
    public void onLandingPageOpen() {

    }

    @Override
    public void onReward() {
        // onVideoPlayComplete sends this same event, so one view can deliver it twice; the value
        // is the string "1".
        FattoyPlatforms.diapatchEventToJs("REWARD_VIDEO_CLOSE", "1");
    }

    @Override
    public void onVideoPlayClose(long l) {

    }

    @Override
    public void onVideoPlayComplete() {
        FattoyPlatforms.diapatchEventToJs("REWARD_VIDEO_CLOSE", "1");
    }

    @Override
    public void onVideoPlayError(int i, String s) {

    }

    @Override
    public void onVideoPlaySkip() {

    }

    @Override
    public void onVideoPlayStart() {

    }
}
