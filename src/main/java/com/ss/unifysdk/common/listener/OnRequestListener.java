/*
 * The result arrives as an Object; IRequestApi casts the raw response to String.
 */
package com.ss.unifysdk.common.listener;

/**
 * Result of one back-end request: exactly one of the two is called.
 */
public interface OnRequestListener {
    void onSuccess(Object result);

    void onFail(String message);
}
