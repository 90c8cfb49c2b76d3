/*
 * Receives reward-video load results: a loaded ad is stored in sdk.zjRewardVideoAd, while a load
 * error is logged and sent to JS as REWARD_VIDEO_ERROR with the value -1.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.ss.unifysdk.adbase.listener.IRewardVideoAdListener;
import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;

class RewardVideoAdListener implements IRewardVideoAdListener {

    final OneSdk sdk;

    RewardVideoAdListener(OneSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onError(int code, String msg) {
        FattoyPlatforms.diapatchEventToJs("REWARD_VIDEO_ERROR", -1);
        Log.e(FattoyPlatforms.TAG, "Load ad error, code:" + code + ", message:" + msg);
    }

    @Override
    public void onRewardVideoAdLoad(ZjRewardVideoAd ad) {
        // Each successful load replaces any ad already held in this field.
        sdk.zjRewardVideoAd = ad;
        Log.e(FattoyPlatforms.TAG, "Load ad success");
    }
}
