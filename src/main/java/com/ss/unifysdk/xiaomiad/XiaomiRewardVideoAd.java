/*
 * Adapts a Xiaomi mediation reward video ad to the ZjRewardVideoAd interface. show runs the
 * display through MiAdExecutor. setInteractionCallback maps Xiaomi listener events to
 * ZjRewardVideoAd callbacks and adds the current time to click and close events.
 */
package com.ss.unifysdk.xiaomiad;

import android.app.Activity;

import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class XiaomiRewardVideoAd implements ZjRewardVideoAd {
    private MMRewardVideoAd mmAdRewardVideo;

    public XiaomiRewardVideoAd(MMRewardVideoAd mmAdRewardVideo) {
        this.mmAdRewardVideo = mmAdRewardVideo;
    }

    /**
     * Always -1. OneSdk.oppoTips shows a reward hint only when this value matches one of
     * ZjRewardVideoAd's OPPO scene constants, so this wrapper gets no hint unless one of those
     * constants equals -1.
     */
    @Override
    public int getOppoRewardScene() {
        return -1;
    }

    @Override
    public void show(final Activity activity) {
        // Display is deferred to MiAdExecutor, and the captured activity is final for the
        // Runnable.
        MiAdExecutor.getInstance().run(new Runnable() {
            @Override
            public void run() {
                mmAdRewardVideo.showAd(activity);
            }
        });
    }

    @Override
    public void setInteractionCallback(final InteractionCallback callback) {
        // A null callback keeps whatever listener the wrapped ad already has instead of installing
        // a new one.
        if (callback != null) {
            mmAdRewardVideo.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                //广告展示成功
                @Override
                public void onAdShown(MMRewardVideoAd ad) {
                    callback.onAdShow();
                }

                //广告点击
                @Override
                public void onAdClicked(MMRewardVideoAd ad) {
                    // Click and close events carry System.currentTimeMillis(), read at the moment
                    // Xiaomi delivers the event.
                    callback.onAdClick(System.currentTimeMillis());
                }

                //广告出错
                @Override
                public void onAdError(MMRewardVideoAd ad, MMAdError adError) {
                    callback.onVideoPlayError(adError.errorCode, adError.errorMessage);
                }

                //广告关闭时回调
                @Override
                public void onAdClosed(MMRewardVideoAd ad) {
                    callback.onVideoPlayClose(System.currentTimeMillis());
                }

                //获取到了广告奖励
                @Override
                public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                    callback.onReward();
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd mmAdRewardVideo) {
                    callback.onVideoPlayComplete();
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd mmAdRewardVideo) {
                    callback.onVideoPlaySkip();
                }
            });
        }
    }

    @Override
    public void setShowDownLoadBar(boolean isShow) {

    }

    @Override
    public void destroy() {

    }
}
