/*
 * Drives the rewarded-video and interstitial ad paths through the static FattoyPlatforms bridge
 * and the ad SDK wrappers, then checks what reached the JS bridge log, the toasts and the started
 * activities. Each test sets SdkConfig.channelId before launch(), because the activity's start
 * path branches on it. With "oppo" it first asks for two permissions and starts the ad SDK only
 * once they are answered; with another channel it asks for nothing. Ad loads, callbacks and init
 * are posted to the main looper, so the tests idle it between steps.
 */
package org.cocos2dx.javascript;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.adbase.bean.ZjRewardAdParams;
import com.ss.unifysdk.adbase.mediation.ZjInterstitialAd;
import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;
import com.ss.unifysdk.xiaomiad.XiaomiInterstitialAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sdk.config.SdkConfig;

public class AdTest extends AppTestCase {

    @Test
    public void initSuccessLoadsShowClosesAndReloadsErrorSendsMinusOne() throws Exception {
        // Must be set before launch(), since the start path reads the channel id while the
        // activity is being created.
        SdkConfig.channelId = "huawei";
        AppActivity activity = launch();
        assertNull(shadowOf(activity).getLastRequestedPermission()); // asked for on "oppo" only
        // A plain idle runs what is already queued, but the load is delayed, so isVideoLoaded is
        // still 0. Advancing the clock one second lets it finish and report 1.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, FattoyPlatforms.isVideoLoaded());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, FattoyPlatforms.isVideoLoaded());
        // The instance is kept so the test can show that loadVideoAd leaves an already loaded ad
        // in place (assertSame) and that showing swaps it for a new one (assertNotSame).
        ZjRewardVideoAd held = OneSdk.getInstance().zjRewardVideoAd;
        FattoyPlatforms.loadVideoAd();
        shadowOf(getMainLooper()).idle();
        assertSame(held, OneSdk.getInstance().zjRewardVideoAd);

        // The show answers straight away: exactly one REWARD_VIDEO_CLOSE with ' 1', no toast, and
        // a new load. isVideoLoaded reads 1 again without idling, and the held instance has been
        // replaced.
        FattoyPlatforms.showVideoAd("x");
        assertEquals(0, FattoyPlatforms.isVideoLoaded());
        assertEquals(1, Collections.frequency(jsEvents(), "GlobalEvent.emit('REWARD_VIDEO_CLOSE', ' 1');"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, FattoyPlatforms.isVideoLoaded());
        assertNotSame(held, OneSdk.getInstance().zjRewardVideoAd);

        // A load started directly through ZjAdApi with this listener fails, and the listener
        // passes the failure to JS as REWARD_VIDEO_ERROR with ' -1'.
        ZjAdApi.getInstance().loadRewardVideo(new ZjRewardAdParams(""), new RewardVideoAdListener(OneSdk.getInstance()));
        assertTrue(jsEvents().contains("GlobalEvent.emit('REWARD_VIDEO_ERROR', ' -1');"));

        // The proxy answers getOppoRewardScene with 2 and every other method with null. Showing it
        // therefore takes the scene-2 branch, which raises the checked toast text.
        OneSdk.getInstance().zjRewardVideoAd = (ZjRewardVideoAd) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ZjRewardVideoAd.class}, (p, m, a) -> m.getName().equals("getOppoRewardScene") ? 2 : null);
        FattoyPlatforms.showVideoAd("x");
        assertEquals("安装成功就可以获得奖励了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialForwardsShowEventsAndDestroy() {
        final List<Object> seen = new ArrayList<>();
        // A one-element array, so that the anonymous subclass can store the listener that the
        // wrapper registers and the test can later fire the ad's own events by hand.
        final MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener[] l = {null};
        MMFullScreenInterstitialAd mm = new MMFullScreenInterstitialAd() {
            @Override
            public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
                super.setInteractionListener(l[0] = listener);
            }

            @Override
            public void onDestroy() {
                seen.add("onDestroy");
            }
        };
        ZjInterstitialAd ad = new XiaomiInterstitialAd(mm);
        // The proxy records each callback's name plus its arguments, when there are any, so the
        // expected list checks both the order and the forwarding. For example, onAdRenderFail(mm,
        // 7, "bad") arrives as onVideoPlayError[7, bad].
        ad.setInteractionCallback((ZjInterstitialAd.InteractionCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ZjInterstitialAd.InteractionCallback.class},
                (p, m, a) -> {
                    seen.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
                    return null;
                }));
        // show(null) followed by one idle already yields onAdShow, onVideoPlayComplete and
        // onAdClose, before any event is fired by hand.
        ad.show(null);
        shadowOf(getMainLooper()).idle();
        // A click maps to onAdClick and a skip to onVideoPlaySkip, recorded in the order they are
        // fired.
        l[0].onAdClicked(mm);
        l[0].onAdVideoSkipped(mm);
        l[0].onAdRenderFail(mm, 7, "bad");
        ad.destroy();
        assertEquals(Arrays.asList("onAdShow", "onVideoPlayComplete", "onAdClose", "onAdClick", "onVideoPlaySkip",
                "onVideoPlayError[7, bad]", "onDestroy"), seen);
    }

    @Test
    public void oppoAdPermissionsRequestedThenSettingsOrAdSdkInit() throws Exception {
        SdkConfig.channelId = "oppo";
        // Cleared before launch so the isInitSuccess checks below see the instance created by this
        // launch's start path.
        ZjAdApi.zjAdApi = null;
        AppActivity activity = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permission request uses code 10001 and lists both permissions in this order, which
        // is why the answers below reuse perms and that code.
        assertEquals(10001, request.requestCode);
        String[] perms = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(perms, request.requestedPermissions);
        int[] denied = {-1, -1};
        // Dropped so getNextStartedActivity sees only the activities started by the permission
        // answers.
        shadowOf(activity).clearNextStartedActivities();

        // An answer with request code 1 is ignored. Only the 10001 answer starts the settings
        // screen, so exactly one intent is found and the next read is null.
        activity.onRequestPermissionsResult(1, perms, denied);
        // Both permissions are denied with no rationale due. The app opens its own app-details
        // settings page, shows a toast naming READ_PHONE_STATE, and leaves the ad SDK
        // uninitialized.
        activity.onRequestPermissionsResult(10001, perms, denied);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:org.cocos2dx.javascript", settings.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请在设置打开READ_PHONE_STATE"));
        shadowOf(getMainLooper()).idle();
        assertFalse(ZjAdApi.getInstance().isInitSuccess());

        // Once a rationale is due for the storage permission, the same denial starts no activity
        // and the ad SDK is initialized anyway.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(10001, perms, denied);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ZjAdApi.getInstance().isInitSuccess());

        // With both permissions granted before a fresh launch, nothing is requested and init goes
        // ahead after one idle.
        ZjAdApi.zjAdApi = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        activity = launch();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(getMainLooper()).idle();
        assertTrue(ZjAdApi.getInstance().isInitSuccess());
    }
}
