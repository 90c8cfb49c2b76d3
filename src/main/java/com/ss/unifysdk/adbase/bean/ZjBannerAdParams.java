/*
 * Banner ad request parameters: adds a container, refresh interval, button text, and a Huawei size
 * and colour to the base fields. The constructor presets the expected image size to 600 by 257.
 */
package com.ss.unifysdk.adbase.bean;

import android.view.ViewGroup;

import com.ss.unifysdk.adbase.hwads.HwBannerAdSize;

/**
 * Banner广告参数
 * */
public class ZjBannerAdParams extends ZjBaseAdParams {
    public int refreshIntervalSeconds = 30;

    /** 广告容器 **/
    public ViewGroup bannerContainer;

    /** Vivo 广告实现的按钮文案 */
    public String vivoBtnName = "";

    /** 华为广告尺寸 */
    public HwBannerAdSize hwBannerAdSize = HwBannerAdSize.BANNER_SIZE_360_57;

    public int hwBannerColor;

    public ZjBannerAdParams(String codeId) {
        super(codeId);
        expectedImageSize = new ExpectedImageSize(600, 257);
    }
}
