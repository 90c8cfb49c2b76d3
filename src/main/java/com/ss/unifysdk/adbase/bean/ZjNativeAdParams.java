/*
 * Feed ad parameters; the constructor only presets the expected image size to 600 by 257.
 */
package com.ss.unifysdk.adbase.bean;

/**
 * 信息流广告参数
 * */
public class ZjNativeAdParams extends ZjBaseAdParams{

    public ZjNativeAdParams(String codeId) {
        super(codeId);
        expectedImageSize = new ExpectedImageSize(600,257);
    }

}
