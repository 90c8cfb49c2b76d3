/*
 * Splash ad parameters: adds a timeout, the external container, app title and description, and
 * vendor-specific slogan colour and resource ids. The constructor presets the expected image size
 * to 1080 by 1920.
 */
package com.ss.unifysdk.adbase.bean;

import android.view.View;
import android.view.ViewGroup;

/**
 * 开屏广告参数
 * */
public class ZjSplashAdParams extends ZjBaseAdParams {

    public int timeout;

    /** 外部传入的容器 **/
    public ViewGroup splashContainer;

    @Deprecated
    public View oppoBottomArea;

    public String appTitle;

    public String appDesc;

    /** 小米开屏格言的颜色 **/
    public int xiaoMiSloganColor;

    /** 华为开屏联运 logo **/
    public int hwLogoDrawableId;

    /** 华为开屏联运 格言/广告语 **/
    public int hwSloganResId;

    public ZjSplashAdParams(String codeId) {
        super(codeId);
        expectedImageSize = new ExpectedImageSize(1080,1920);
    }
}
