/*
 * Holds the request fields that all ad types share: host Activity, user and code position ids,
 * deep-link flag, video orientation and expected image size. Each ad-type subclass sets
 * expectedImageSize in its constructor. If this class is constructed directly, that field stays
 * null.
 */
package com.ss.unifysdk.adbase.bean;

import android.app.Activity;

/**
 * 广告所需的基本属性
 */
public class ZjBaseAdParams {
    /**
     * These are the values for videoPlayOrientation. isHorizontal is true only for 0, so any other
     * int reads as not horizontal, not just 1.
     */
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    /** 上下文 **/
    public Activity context;

    public ExpectedImageSize expectedImageSize;

    /** 用户 ID **/
    public String userId;

    /** 代码位 ID **/
    public String codeId;

    /** 是否支持 Deek */
    public boolean supDeekLink = true;

    /** 视频播放方向，默认水平 */
    public int videoPlayOrientation = ORIENTATION_HORIZONTAL;

    public ZjBaseAdParams(String codeId) {
        this.codeId = codeId;
    }

    /** 视频播放方向是否水平 */
    public boolean isHorizontal() {
        return videoPlayOrientation == ORIENTATION_HORIZONTAL;
    }

    public static class ExpectedImageSize {
        public int width,height;

        public ExpectedImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Ad kinds with fixed numeric codes 1 to 6. getType returns the same value as the public type
     * field.
     */
    public enum Type {
        // banner广告类型
        TYPE_BANNER(1),
        // 插屏广告类型
        TYPE_INTERACTION_AD(2),
        // 开屏广告类型
        TYPE_SPLASH(3),
        // 全屏视频类型
        TYPE_FULL_SCREEN_VIDEO(4),
        // 激励视频
        TYPE_REWARD_VIDEO(5),
        // 信息流广告
        TYPE_FEED(6);

        public int type;

        Type(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
