/*
 * Stand-in for the analytics SDK (AppLog): start gives this install a device id, made once and kept
 * in the app's preferences; the page calls are only logged.
 */
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class AppLog {
    private static final String TAG = "AppLog";

    private static volatile String did = "";

    public static void start(Context context, String appId, String channel) {
        SharedPreferences prefs = context.getSharedPreferences("applog_device", Context.MODE_PRIVATE);
        String saved = prefs.getString("device_id", "");
        if (saved.isEmpty()) {
            saved = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", saved).apply();
        }
        did = saved;
        Log.i(TAG, "start appId=" + appId + ", channel=" + channel + ", did=" + did);
    }

    /**
     * "" until start.
     */
    public static String getDid() {
        return did;
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context);
    }
}
