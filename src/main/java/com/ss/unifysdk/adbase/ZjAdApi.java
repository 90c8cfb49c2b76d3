/*
 * Wraps the Xiaomi ad SDK behind a lazily created singleton. init and loadRewardVideo both push
 * their SDK calls through MiAdExecutor, so the calls run on the main thread, and they relay the
 * SDK's answers to the caller's listener. The start listener's success path sets the flag that
 * isInitSuccess reports. Failures reach the caller's listener with the SDK's error code and
 * message unchanged, after being logged.
 */
package com.ss.unifysdk.adbase;

import android.app.Application;

import com.ss.unifysdk.adbase.bean.ZjRewardAdParams;
import com.ss.unifysdk.adbase.listener.IRewardVideoAdListener;
import com.ss.unifysdk.common.utils.LogUtil;
import com.ss.unifysdk.xiaomiad.MiAdExecutor;
import com.ss.unifysdk.xiaomiad.XiaomiRewardVideoAd;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Single entry point to the ads. The Xiaomi ad SDK is the only network: it is started by init, and
 * its reward videos are handed on wrapped in XiaomiRewardVideoAd. The SDK answers on the main
 * thread.
 */
public class ZjAdApi {

    /**
     * Public and writable, like ZjSdkApi.zjSdkApi. Setting it to null makes the next getInstance
     * create a fresh, uninitialised instance.
     */
    public static volatile ZjAdApi zjAdApi;

    /**
     * Becomes true only in onStarted. A failed start leaves it false, and no path sets it back.
     */
    private boolean initSuccess = false;

    /**
     * Double-checked locking: the volatile read skips the lock once an instance exists, and the
     * second null check under the class lock keeps two racing threads from each creating one.
     */
    public static ZjAdApi getInstance() {
        if (zjAdApi == null) {
            synchronized (ZjAdApi.class) {
                if (zjAdApi == null) {
                    zjAdApi = new ZjAdApi();
                }
            }
        }
        return zjAdApi;
    }

    /**
     * Starts the ad SDK with the application; the listener hears the SDK's answer.
     */
    public void init(final Application application, final IAdSdkInitListener listener) {
        // Off the main thread the start is only posted, so init returns before MMAdSdk.start has
        // even been called. On the main thread it runs inline.
        MiAdExecutor.getInstance().run(new Runnable() {
            @Override
            public void run() {
                MMAdSdk.start(application, new MMAdSdk.StartListener() {
                    @Override
                    public void onStarted() {
                        LogUtil.i("ad sdk started");
                        initSuccess = true;
                        listener.onSuccess();
                    }

                    @Override
                    public void onStartFailed(MMAdError error) {
                        LogUtil.e("ad sdk start failed, code:" + error.errorCode + ", message:" + error.errorMessage);
                        listener.onFailed(error.errorCode, error.errorMessage);
                    }
                });
            }
        });
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    /**
     * Loads a reward video for params.codeId. The SDK serves the application it was started with,
     * so params.context is not needed and may be null.
     */
    public void loadRewardVideo(final ZjRewardAdParams params, final IRewardVideoAdListener listener) {
        MiAdExecutor.getInstance().run(new Runnable() {
            @Override
            public void run() {
                // codeId is the only field of params read here.
                MMAdSdk.loadRewardVideo(params.codeId, new MMAdSdk.RewardVideoLoadListener() {
                    @Override
                    public void onLoaded(MMRewardVideoAd ad) {
                        listener.onRewardVideoAdLoad(new XiaomiRewardVideoAd(ad));
                    }

                    @Override
                    public void onLoadFailed(MMAdError error) {
                        LogUtil.e("reward video load failed, code:" + error.errorCode + ", message:" + error.errorMessage);
                        listener.onError(error.errorCode, error.errorMessage);
                    }
                });
            }
        });
    }
}
