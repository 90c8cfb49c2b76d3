/*
 * Interstitial ad parameters; the constructor only presets the expected image size to 1080 by
 * 1920.
 */
package com.ss.unifysdk.adbase.bean;

/**
 * 插屏广告参数
 * */
public class ZjInterstitialAdParams extends ZjBaseAdParams {

    public ZjInterstitialAdParams(String codeId) {
        super(codeId);
        expectedImageSize = new ExpectedImageSize(1080,1920);
    }
}
