package org.cocos2dx.javascript;

import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;

/**
 * Only reward and play completion reach JS, as one event per view; clicks, skips, closes and play
 * errors send nothing.
 */
class RewardVideoInteractionCallback implements ZjRewardVideoAd.InteractionCallback {

    final OneSdk sdk;
    boolean rewardSent;

    RewardVideoInteractionCallback(OneSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onAdClick(long percent) {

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
        // onVideoPlayComplete comes here too, and whichever comes first sends the event; the value
        // is the string "1".
        if (!rewardSent) {
            rewardSent = true;
            FattoyPlatforms.diapatchEventToJs("REWARD_VIDEO_CLOSE", "1");
        }
    }

    @Override
    public void onVideoPlayClose(long percent) {

    }

    @Override
    public void onVideoPlayComplete() {
        onReward();
    }

    @Override
    public void onVideoPlayError(int code, String msg) {

    }

    @Override
    public void onVideoPlaySkip() {

    }

    @Override
    public void onVideoPlayStart() {

    }
}
