/*
 * Runs auto-login and account binding against the back end and checks the exact sequence of JS
 * events. A success emits AUTO_LOGIN_SUCCESS 1 and then BIND_ACCOUNT_SUCCESS 1, stores the open id
 * in InnerApi and an access token in the preferences, and registers the uid on the server.
 * Refusals and failures emit -1, and a cancel emits -2. The server keeps the secret it started
 * with, so setting SdkConfig.secret to another value makes it reject the app's signed requests.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.channel.sdk.ChannelCallbackAdapter;
import app.channel.sdk.ChannelSdkAdapter;
import app.channel.sdk.core.role.RoleInfo;

import com.ss.unifysdk.common.inter.InnerApi;
import com.ss.unifysdk.usdk.ZjSdkApi;

import net.jalvovia.HttpClient;

import org.junit.Test;

import sdk.config.PrefsHelper;
import sdk.config.SdkConfig;

public class LoginBindTest extends AppTestCase {
    private static final String INIT = "GlobalEvent.emit('SDK_INIT_COMPLETE', ' Success');";

    /**
     * For example, ev("X", 1) gives "GlobalEvent.emit('X', ' 1');", the same form
     * diapatchEventToJs uses for a value.
     */
    private static String ev(String name, int value) {
        return "GlobalEvent.emit('" + name + "', ' " + value + "');";
    }

    @Test
    public void autoLoginThenBindOnce() throws Exception {
        launch();
        backend();
        assertTrue(OneSdk.getInstance().isVisitor());
        FattoyPlatforms.autoLogin();
        // Three events: init, login success and bind success.
        idleUntil(() -> jsEvents().size() >= 3);
        String openId = FattoyPlatforms.getOpenId();
        // The open id starts with the 11-character prefix "oppoSingle_".
        assertEquals("oppoSingle_", openId.substring(0, 11));
        assertEquals(openId, InnerApi.getInstance().getOpenId());
        assertFalse(PrefsHelper.getDefault().prefs.getString("access_token", "").isEmpty());
        // After the bind, the server's gameUids maps the open id to itself.
        assertEquals(openId, backend().gameUids.get(openId));
        assertFalse(OneSdk.getInstance().isVisitor());
        // bound already: no second request
        OneSdk.getInstance().bindAccount();
        // bind refused by the server (wrong secret -> bad sign)
        RoleInfo.roleId = null;
        SdkConfig.secret = "wrong";
        OneSdk.getInstance().bindAccount();
        // Also waits until the HTTP client has no call in flight, so no late answer can add an
        // event after the list is read.
        idleUntil(() -> jsEvents().size() >= 4 && HttpClient.getInstance().client.dispatcher().runningCallsCount() == 0);
        assertEquals("[" + INIT + ", " + ev("AUTO_LOGIN_SUCCESS", 1) + ", " + ev("BIND_ACCOUNT_SUCCESS", 1)
                + ", " + ev("BIND_ACCOUNT_SUCCESS", -1) + "]", jsEvents().toString());
        // The refused bind sets the account back to visitor.
        assertTrue(OneSdk.getInstance().isVisitor());
    }

    @Test
    public void loginRefusedFailedAndCancelled() throws Exception {
        launch();
        backend();
        SdkConfig.secret = "wrong";
        FattoyPlatforms.autoLogin();
        // Two events: init, and the login refused by the server with -1.
        idleUntil(() -> jsEvents().size() >= 2);
        assertNull(FattoyPlatforms.getOpenId());
        ChannelCallbackAdapter channel = new ChannelCallbackAdapter((ChannelSdkAdapter) ZjSdkApi.getInstance());
        // Each LoginCallback answers only once. After onLoginFail emits -1, the late cancel emits
        // nothing. With a fresh callback, the cancel emits -2 and the late fail is dropped.
        ChannelSdkAdapter.loginCallBack = new LoginCallback(OneSdk.getInstance());
        channel.onLoginFail(5, "channel failed");
        // Called only to idle the looper, so the fail event is logged before the next calls are
        // made.
        jsEvents();
        channel.onLoginCancel("late");
        ChannelSdkAdapter.loginCallBack = new LoginCallback(OneSdk.getInstance());
        channel.onLoginCancel("cancelled");
        channel.onLoginFail(5, "late");
        assertEquals("[" + INIT + ", " + ev("AUTO_LOGIN_SUCCESS", -1) + ", " + ev("AUTO_LOGIN_SUCCESS", -1)
                + ", " + ev("AUTO_LOGIN_SUCCESS", -2) + "]", jsEvents().toString());
        assertNull(FattoyPlatforms.getOpenId());
    }
}
