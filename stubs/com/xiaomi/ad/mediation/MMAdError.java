package com.xiaomi.ad.mediation;

/**
 * Stand-in for the Xiaomi ad SDK (an ad service): the error it reports.
 */
public class MMAdError {
    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
