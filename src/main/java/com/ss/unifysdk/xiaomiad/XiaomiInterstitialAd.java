/*
 * Adapts a Xiaomi mediation full-screen interstitial ad to the ZjInterstitialAd interface. Every
 * method delegates to the ad supplied at construction. show hands the display call to
 * MiAdExecutor, the interaction listener turns each Xiaomi event into the matching callback
 * method, and destroy releases the wrapped ad.
 */
package com.ss.unifysdk.xiaomiad;

import android.app.Activity;

import com.ss.unifysdk.adbase.mediation.ZjInterstitialAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class XiaomiInterstitialAd implements ZjInterstitialAd {
    private MMFullScreenInterstitialAd mmFullScreenInterstitialAd;
    public XiaomiInterstitialAd(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        this.mmFullScreenInterstitialAd = mmFullScreenInterstitialAd;
    }


    @Override
    public void show(final Activity activity) {
        // The show call runs inside MiAdExecutor, not directly on the caller's thread, and
        // activity is final so the Runnable can capture it.
        MiAdExecutor.getInstance().run(new Runnable() {
            @Override
            public void run() {
                mmFullScreenInterstitialAd.showAd(activity);
            }
        });
    }

    @Override
    public void setInteractionCallback(final InteractionCallback callback) {
        // Each call installs a new listener that replaces the one the Xiaomi ad held before, and
        // the captured callback must be non-null when events arrive.
        mmFullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener(){
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                callback.onAdShow();
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                callback.onAdClick();
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                callback.onVideoPlayComplete();
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                callback.onAdClose();
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                callback.onVideoPlaySkip();
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String msg) {
                // A render failure is reported as a video play error, with Xiaomi's code and
                // message passed through unchanged.
                callback.onVideoPlayError(errorCode,msg);
            }
        });
    }

    @Override
    public void destroy() {
        mmFullScreenInterstitialAd.onDestroy();
    }
}
