package com.ss.unifysdk.adbase.mediation;

import android.app.Activity;

/**
 * getOppoRewardScene returns one of the OPPO_REWARD_SCENE_* values, 0 to 3, which says at what
 * point the reward is verified.
 */
public interface ZjRewardVideoAd extends ZjBaseAd {

    /** 0:不播放 直接验证奖励 **/
    static final int OPPO_REWARD_SCENE_NO = 0;

    /** 1:播放完成验证 奖励 **/
    static final int OPPO_REWARD_SCENE_PLAY_COMPLETE = 1;

    /** 2:安装完成验证奖励 **/
    static final int OPPO_REWARD_SCENE_INSTALL_COMPLETE = 2;

    /** 3:点击应用展示落地页验证奖励 **/
    static final int OPPO_REWARD_SCENE_LAUNCH_APP = 3;

    /**
     * 获取开始验证奖励的时机
     * */
    int getOppoRewardScene();

    void setInteractionCallback(InteractionCallback interactionCallback);

    void show(Activity activity);

    /**
     * 设置是否展示下载条
     * */
    void setShowDownLoadBar(boolean show);

    /**
     * Unlike the interstitial callback, onAdClick and onVideoPlayClose carry the playback percent
     * as a long, and onReward reports the reward itself.
     */
    interface InteractionCallback {

        // ===========================视频相关=====================================

        /**  视频开始 **/
        void onVideoPlayStart();

        /**
         * 视频播放关闭
         * @param percent 播放百分比
         * */
        void onVideoPlayClose(long percent);
        // ===========================视频相关 end =====================================


        /** 广告展示 */
        void onAdShow();


        /** 广告被点击 **/
        void onAdClick(long percent);

        /** 广告视频 播放完成 **/
        void onVideoPlayComplete();

        /**
         * 播放时发生错误
         * @param code 错误 code
         * @param msg 错误消息
         */
        void onVideoPlayError(int code,String msg);

        /** 用户跳过 **/
        void onVideoPlaySkip();

        /** 落地页开启 **/
        void onLandingPageOpen();

        /** 落地页关闭 **/
        void onLandingPageClose();

        /** 奖励回调 **/
        void onReward();
    }
}
