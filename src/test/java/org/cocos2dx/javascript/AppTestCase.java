/*
 * Subclasses call launch() to bring AppActivity through its start-up, then drive the main looper
 * with idleUntil or jsEvents and read the results from ShadowLog. resetSingletons runs after every
 * test, so static state set by one test does not leak into the next. The back-end server lives in
 * a static field and is not stopped here, so every test class in the same JVM shares it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import app.channel.sdk.ChannelSdkAdapter;
import app.channel.sdk.core.role.RoleInfo;
import backend.BackendServer;

import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.base.inner.InnerImpl;
import com.ss.unifysdk.channel.BaseChannelSdk;
import com.ss.unifysdk.common.inter.InnerApi;
import com.ss.unifysdk.common.utils.ResourceUtil;
import com.ss.unifysdk.usdk.ZjSdkApi;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sdk.config.ClickThrottle;
import sdk.config.CpOrderStore;
import sdk.config.PrefsHelper;
import sdk.config.SdkConfig;

/**
 * The one test helper: the app is started by Robolectric as Android would (GameApplication before
 * each test); this starts AppActivity, waits on the main looper, reads what reached the JS bridge,
 * and clears the program's singletons after each test so that the next one starts anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Created lazily by backend() and kept for the rest of the JVM.
     */
    private static BackendServer backend;

    protected static AppActivity launch() {
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // it is returned.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        // 500 rounds with a 20 ms sleep come to about ten seconds. The sleep lets background
        // threads, such as HTTP calls, post their answers, because idle() runs only what is
        // already queued. The condition is checked after each idle, so a condition that already
        // holds returns after one idle and no sleep.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached in 10 s");
    }

    /** The scripts that the JS bridge stand-in has evaluated, oldest first. */
    protected static List<String> jsEvents() {
        // Idles first, so events posted to the main looper are logged before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = new ArrayList<>();
        // Each evaluated script is logged under the "JsBridge" tag, with the script as the
        // message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JsBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** The back-end stand-in on the serverUrl setting's port, started once for the whole run. */
    protected static BackendServer backend() throws Exception {
        if (backend == null) {
            // The port comes from the serverUrl string resource, so the server listens where the
            // app sends its requests. The server receives SdkConfig.secret as it is at first
            // start, so a later change to SdkConfig.secret makes the app sign with a secret the
            // server does not use.
            Uri url = Uri.parse(ResourceUtil.findStringByName(RuntimeEnvironment.getApplication(), "serverUrl"));
            backend = BackendServer.start(url.getPort(), SdkConfig.secret);
        }
        return backend;
    }

    @After
    public void resetSingletons() throws Exception {
        // OneSdk's instance field is read by reflection under its declared name and set to null,
        // so the next getInstance builds a new one.
        Field oneSdk = OneSdk.class.getDeclaredField("mInstace");
        oneSdk.setAccessible(true);
        oneSdk.set(null, null);
        ZjSdkApi.zjSdkApi = null;
        ZjAdApi.zjAdApi = null;
        InnerApi.innerApi = null;
        InnerImpl.sOpenId = "";
        CpOrderStore.prefsName = "zj_cp_orders";
        PrefsHelper.instances.clear();
        ClickThrottle.instances.clear();
        // Cleared so a channel chosen by one test, as AdTest does, does not carry into the next
        // launch.
        SdkConfig.channelId = null;
        RoleInfo.roleId = null;
        ChannelSdkAdapter.loginCallBack = null;
        ChannelSdkAdapter.accountCallBack = null;
        ChannelSdkAdapter.logoutCallBack = null;
        // Puts pay answers back to false, the state that ZjSdkApiTest's first pay relies on to
        // fail.
        BaseChannelSdk.setPayAnswer(false);
    }
}
