/*
 * Reward video parameters: adds a reward name, amount and extra text. The constructor presets the
 * expected image size to 1080 by 1920.
 */
package com.ss.unifysdk.adbase.bean;

/**
 * 激励视频广告参数
 * */
public class ZjRewardAdParams extends ZjBaseAdParams {

    /** 奖励名字 **/
    public String rewardName;

    /** 奖励数量 **/
    public int rewardAmount;

    /** 额外字段 **/
    public String extra;

    public ZjRewardAdParams(String codeId) {
        super(codeId);
        expectedImageSize = new ExpectedImageSize(1080,1920);
    }
}
