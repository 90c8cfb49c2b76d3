/*
 * A callback with two outcomes: a raw List on success, or a code and message on failure.
 */
package com.ss.unifysdk.common.cp.callback;

import com.ss.unifysdk.common.SSKeep;

import java.util.List;

@SSKeep
public interface ZjMissOrderCallBack {

    void onQuerySuccess(List orderIds);

    void onQueryFail(int code, String message);
}
