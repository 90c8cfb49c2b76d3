/*
 * Maps channel ids to the fully qualified class names of their channel SDK implementations.
 * getChannelClassName scans the constants in order and compares ids case-sensitively, so "Huawei"
 * does not match "huawei".
 */
package com.ss.unifysdk.base.constant;

/**
 * The channels the SDK knows, each with the class of its channel SDK.
 */
public enum ChannelEnum {
    OPPO("oppo", "com.ss.unifysdk.channel.OppoChannelSdk"),
    OPPO_SINGLE("oppoSingle", "com.ss.unifysdk.channel.OppoSingleChannelSdk"),
    HUAWEI("huawei", "com.ss.unifysdk.channel.HuaweiChannelSdk");

    public final String channelId;
    public final String className;

    ChannelEnum(String channelId, String className) {
        this.channelId = channelId;
        this.className = className;
    }

    /**
     * An unknown channel id comes back as it is, so loading it as a class fails.
     */
    public static String getChannelClassName(String channelId) {
        for (ChannelEnum channel : values()) {
            if (channel.channelId.equals(channelId)) {
                return channel.className;
            }
        }
        // A null id also ends here, because equals on a non-null channelId is false for null, so
        // null comes back.
        return channelId;
    }
}
