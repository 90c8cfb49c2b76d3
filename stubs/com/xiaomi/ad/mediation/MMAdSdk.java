/*
 * Never contacts an ad service. start only keeps the application context. Once started, any
 * non-empty code id gets a new MMRewardVideoAd on the main thread, whereas the real SDK requests
 * each ad from its service.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Stand-in for the Xiaomi ad SDK (an ad service): started once with the app, then hands out reward
 * videos by code id. Every answer is posted to the main thread.
 */
public class MMAdSdk {
    public static final int ERROR_NO_CONTEXT = 1001;
    public static final int ERROR_NOT_STARTED = 1002;
    public static final int ERROR_NO_CODE_ID = 1003;

    /** The app the service was started for; null until start. */
    private static Context appContext;

    public interface StartListener {
        void onStarted();

        void onStartFailed(MMAdError error);
    }

    public interface RewardVideoLoadListener {
        void onLoaded(MMRewardVideoAd ad);

        void onLoadFailed(MMAdError error);
    }

    public static void start(Context context, final StartListener listener) {
        if (context == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStartFailed(new MMAdError(ERROR_NO_CONTEXT, "context is null"));
                }
            });
            return;
        }
        appContext = context.getApplicationContext();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStarted();
            }
        });
    }

    public static void loadRewardVideo(String codeId, final RewardVideoLoadListener listener) {
        final MMAdError error;
        if (appContext == null) {
            error = new MMAdError(ERROR_NOT_STARTED, "ad sdk not started");
        } else if (TextUtils.isEmpty(codeId)) {
            error = new MMAdError(ERROR_NO_CODE_ID, "empty code id");
        } else {
            error = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onLoadFailed(error);
                } else {
                    listener.onLoaded(new MMRewardVideoAd());
                }
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
