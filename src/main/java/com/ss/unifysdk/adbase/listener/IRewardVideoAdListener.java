/*
 * ZjAdApi.loadRewardVideo hands onRewardVideoAdLoad an XiaomiRewardVideoAd wrapper, and hands
 * onError the MMAdError code and message.
 */
package com.ss.unifysdk.adbase.listener;

import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;

/**
 * Told how a reward video load ended: the loaded ad, or the SDK's error code and message.
 */
public interface IRewardVideoAdListener {
    void onError(int code, String msg);

    void onRewardVideoAdLoad(ZjRewardVideoAd ad);
}
