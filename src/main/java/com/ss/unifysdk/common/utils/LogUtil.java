/*
 * A thin static wrapper over android.util.Log at the debug, info and error levels. Each
 * one-argument form delegates to its two-argument twin with the fixed tag, so changing TAG retags
 * every untagged line.
 */
package com.ss.unifysdk.common.utils;

import android.util.Log;

/**
 * The SDK's log lines, onto android.util.Log; a message without a tag goes under "ZjUnifySdk".
 */
public class LogUtil {
    private static final String TAG = "ZjUnifySdk";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
