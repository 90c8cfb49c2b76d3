/*
 * Tests ZjSdkApi's game-facing calls through the ChannelSdkAdapter it is cast to: pay, the
 * missed-order query, role data, logout, the channel account callback, the real-name checks,
 * player info and more-game. Calls implements every callback interface and records each answer as
 * a short string, so each test asserts the exact order of answers. Tests that log in or pay start
 * the back end first. The channel SDK can be swapped on the adapter singleton before or after
 * launch.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.channel.sdk.ChannelSdkAdapter;

import com.ss.unifysdk.channel.BaseChannelSdk;
import com.ss.unifysdk.channel.HuaweiChannelSdk;
import com.ss.unifysdk.channel.OppoChannelSdk;
import com.ss.unifysdk.common.cp.bean.LoginResult;
import com.ss.unifysdk.common.cp.bean.PayParam;
import com.ss.unifysdk.common.cp.bean.RoleParam;
import com.ss.unifysdk.common.cp.callback.*;
import com.ss.unifysdk.common.inter.InnerApi;
import com.ss.unifysdk.common.sdk.IChannelSdk;
import com.ss.unifysdk.common.sdk.IHuaweiPlayerExtraInfoListener;
import com.ss.unifysdk.usdk.ZjSdkApi;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk.config.ClickThrottle;

public class ZjSdkApiTest extends AppTestCase {

    /** The game's side: every callback it gets, in order. */
    static class Calls implements ZjPayCallBack, ZjLoginCallBack, ZjLogoutCallBack, ZjAccountCallBack,
            ZjMissOrderCallBack, ZjCheckRealNameCallBack, ZjDoRealNameCallBack, IHuaweiPlayerExtraInfoListener {
        final List<String> got = new ArrayList<>();
        List orders;
        public void onPaySuccess() { got.add("paySuccess"); }
        public void onPayFail(int c, String m) { got.add("payFail " + c); }
        public void onPayCancel(String m) { got.add("payCancel"); }
        public void onLoginSuccess(LoginResult r) { got.add("login " + r.openId); }
        public void onLoginFail(int c, String m) { got.add("loginFail " + c); }
        public void onLoginCancel(String m) { got.add("loginCancel"); }
        public void onLogout(boolean b) { got.add("logout " + b); }
        public void onChannelLogout() { got.add("channelLogout"); }
        public void onChannelSwitchAccount(LoginResult r) { got.add("switch " + r.openId); }
        public void onQuerySuccess(List ids) { orders = ids; got.add("orders " + ids.size()); }
        public void onQueryFail(int c, String m) { got.add("queryFail " + c); }
        public void onCheckSuccess(boolean v) { got.add("verified " + v); }
        public void onCheckFail(int c, String m) { got.add("checkFail " + c); }
        public void onVerifySuccess() { got.add("verifySuccess"); }
        public void onVerifyFail(int c, String m) { got.add("verifyFail " + c); }
        public void onGet(boolean failed, boolean adult, long min) { got.add("info " + failed + " " + adult + " " + min); }
    }

    /**
     * Logs in and waits for the first answer. It then asserts that this is the only answer and
     * that it is a login success carrying the open id InnerApi now holds.
     */
    private static void login(AppActivity activity) throws Exception {
        Calls c = new Calls();
        ZjSdkApi.getInstance().login(activity, c);
        idleUntil(() -> !c.got.isEmpty());
        assertEquals(Arrays.asList("login " + InnerApi.getInstance().getOpenId()), c.got);
    }

    @Test
    public void payAndMissedOrders() throws Exception {
        backend();
        AppActivity activity = launch();
        ZjSdkApi api = ZjSdkApi.getInstance();
        Calls game = new Calls(), repeat = new Calls();
        // Asked before login, the query fails with -1, the first entry.
        api.queryMissOrder(activity, game);
        login(activity);
        PayParam item = new PayParam();
        item.cpOrderId = "cp1";
        item.productId = "gem60";
        item.productName = "60 宝石";
        item.amount = 600;
        api.pay(activity, item, game);
        // With pay answers reset to false, the first pay answers payFail -1, the second entry.
        idleUntil(() -> game.got.size() == 2);
        // Reset to 0 so the throttle does not block the pay issued right after.
        ClickThrottle.getInstance("pay").lastCallTime = 0;
        BaseChannelSdk.setPayAnswer(true);
        api.pay(activity, item, game);
        ClickThrottle.getInstance("pay").lastCallTime--; // a repeat in the same millisecond passes
        // The repeat call gets no answer at all, so repeat stays empty.
        api.pay(activity, item, repeat);
        idleUntil(() -> game.got.size() == 3);
        // The successful pay is listed as one missed order. Once that list is reported complete,
        // the same query returns 0.
        api.queryMissOrder(activity, game);
        api.reportOrderComplete(game.orders);
        api.queryMissOrder(activity, game);
        assertEquals("[queryFail -1, payFail -1, paySuccess, orders 1, orders 0]", game.got.toString());
        assertEquals("[]", repeat.got.toString());
    }

    @Test
    public void roleDataReadsBack() {
        AppActivity activity = launch();
        RoleParam role = new RoleParam();
        role.roleId = "r1";
        role.roleName = "赵云·常山";
        role.roleLevel = 12;
        role.serverId = "s1";
        role.serverName = "一区";
        ZjSdkApi.getInstance().setUserData(activity, role);
        // The role set through ZjSdkApi is read back from InnerApi with the same toString.
        assertEquals(role.toString(), String.valueOf(InnerApi.getInstance().getRoleParam()));
    }

    @Test
    public void logoutAndChannelAccountCallback() throws Exception {
        backend();
        AppActivity activity = launch();
        ZjSdkApi api = ZjSdkApi.getInstance();
        // The channel SDK is taken off the adapter so the test can act as the channel and raise
        // events the game did not ask for.
        IChannelSdk channel = ((ChannelSdkAdapter) api).channelSdk;
        Calls account = new Calls(), game = new Calls();
        api.registerChannelAccountCallback(account);
        // A channel logout reaches the account callback as channelLogout. The unrequested login
        // that follows arrives as a switch carrying the new open id.
        channel.logout(activity);
        channel.login(activity); // a login the game did not ask for
        idleUntil(() -> account.got.size() == 2);
        api.logout(activity, game);
        // This channel logout comes after the game's own logout. It reaches the game's logout
        // callback, not the account callback: account keeps two entries and game gets a second
        // "logout true".
        channel.logout(activity);
        assertEquals(Arrays.asList("channelLogout", "switch " + InnerApi.getInstance().getOpenId()), account.got);
        assertEquals("[logout true, logout true]", game.got.toString());
    }

    @Test
    public void realNameIsNotVerified() {
        AppActivity activity = launch();
        Calls game = new Calls();
        // The check answers verified false, and the verify request answers verifyFail -1.
        ZjSdkApi.getInstance().checkRealNameVerified(activity, game);
        ZjSdkApi.getInstance().doRealNameVerified(activity, game);
        assertEquals("[verified false, verifyFail -1]", game.got.toString());
    }

    @Test
    public void huaweiPlayerInfoAfterLogin() throws Exception {
        backend();
        ChannelSdkAdapter adapter = (ChannelSdkAdapter) ZjSdkApi.getInstance();
        Calls game = new Calls();
        // Registered before any player info exists. Over both registrations only one answer is
        // recorded, "info false false 0".
        adapter.registerHuaweiPlayerInfoListener(null, game);
        adapter.channelSdk = new HuaweiChannelSdk();
        AppActivity activity = launch(); // inits it with a ChannelCallbackAdapter
        login(activity);
        adapter.registerHuaweiPlayerInfoListener(activity, game);
        assertEquals("[info false false 0]", game.got.toString());
    }

    @Test
    public void moreGameJumpsOnlyOnOppoLeisure() {
        AppActivity activity = launch();
        shadowOf(activity).clearNextStartedActivities();
        // On the default channel, moreGame starts a VIEW intent. After OppoChannelSdk is swapped
        // in, it starts nothing.
        FattoyPlatforms.moreGame();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        ((ChannelSdkAdapter) ZjSdkApi.getInstance()).channelSdk = new OppoChannelSdk();
        FattoyPlatforms.moreGame();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
