/*
 * Banner size constants for Huawei ads; there is only one.
 */
package com.ss.unifysdk.adbase.hwads;

/**
 * Huawei banner sizes; 360x57 is the one the banner params default to.
 */
public enum HwBannerAdSize {
    BANNER_SIZE_360_57
}
