package com.ss.unifysdk.adbase.mediation;

import android.app.Activity;

/**
 * Interstitial ad: events are delivered through the callback set with setInteractionCallback, and
 * show takes the activity to display in.
 */
public interface ZjInterstitialAd extends ZjBaseAd {

    /**
     * 设置交互回调
     * @param interactionCallback 交互回调
     * */
    void setInteractionCallback(InteractionCallback interactionCallback);

    /**
     * 展示广告
     * @param activity 上下文
     */
    void show(Activity activity);

    /**
     * The video methods report completion, errors with a code and message, and user skips.
     */
    interface InteractionCallback {
        /** 广告展示 */
        void onAdShow();

        /** 广告关闭 **/
        void onAdClose();

        /** 广告被点击 **/
        void onAdClick();

        /** 播放完成 **/
        void onVideoPlayComplete();

        /**
         * 播放时发生错误
         * @param code 错误 code
         * @param msg 错误消息
         */
        void onVideoPlayError(int code,String msg);

        /** 用户跳过 **/
        void onVideoPlaySkip();
    }
}
