/*
 * Stand-in for a channel's sign-in and billing SDK: the behaviour the OPPO, OPPO leisure and Huawei
 * stand-ins share. Pay answers unpaid unless a test has called setPayAnswer(true).
 */
package com.ss.unifysdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ss.unifysdk.common.cp.bean.PayParam;
import com.ss.unifysdk.common.cp.bean.RoleParam;
import com.ss.unifysdk.common.cp.callback.ZjCheckRealNameCallBack;
import com.ss.unifysdk.common.cp.callback.ZjDoRealNameCallBack;
import com.ss.unifysdk.common.cp.callback.ZjMissOrderCallBack;
import com.ss.unifysdk.common.sdk.IChannelSdk;
import com.ss.unifysdk.common.sdk.bean.ChannelLoginResult;
import com.ss.unifysdk.common.sdk.bean.OrderParam;
import com.ss.unifysdk.common.sdk.callback.IChannelCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

public abstract class BaseChannelSdk implements IChannelSdk {

    private static volatile boolean payAnswer;

    protected final String tag;
    protected WeakReference<Activity> activityRef;
    protected IChannelCallback callback;
    protected RoleParam roleParam;
    /** Paid orders not yet reported complete. */
    protected final List<String> missOrders = new ArrayList<>();

    protected BaseChannelSdk(String channel) {
        this.tag = channel + "ChannelSdk";
    }

    /**
     * Whether the next payments are paid (true) or not (false, the default).
     */
    public static void setPayAnswer(boolean paid) {
        payAnswer = paid;
    }

    @Override
    public void initApplication(Application application) {
        Log.i(tag, "initApplication");
    }

    @Override
    public void init(Activity activity, IChannelCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
        // In this stub, init reports success at once and sets up no channel service, so it can
        // never fail.
        callback.onInitSuccess();
    }

    /**
     * The channel user is made once for this install; every login gets a fresh token.
     */
    @Override
    public void login(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(tag, Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");
        if (userId.isEmpty()) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", userId).apply();
        }
        // The player signs in with no channel screen and no account check. The user id is a random
        // UUID kept in this install's preferences, whereas the real channel SDK gets the account
        // from the channel.
        callback.onLoginSuccess(new ChannelLoginResult(userId, UUID.randomUUID().toString()));
    }

    @Override
    public void logout(Activity activity) {
        callback.onLogout(true);
    }

    @Override
    public void exit(Activity activity) {
        callback.onGameExit();
    }

    @Override
    public void setUserData(Activity activity, RoleParam roleParam) {
        Log.i(tag, "setUserData " + roleParam);
        this.roleParam = roleParam;
    }

    @Override
    public TreeMap createOrderParam(PayParam payParam) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("cp_order_id", payParam.cpOrderId);
        params.put("product_id", payParam.productId);
        params.put("product_name", payParam.productName);
        params.put("amount", String.valueOf(payParam.amount));
        return params;
    }

    @Override
    public void pay(Activity activity, OrderParam orderParam) {
        Log.i(tag, "pay " + orderParam + ", paid: " + payAnswer);
        // No billing screen is shown. The outcome comes only from setPayAnswer, whereas the real
        // channel SDK reports what the player actually paid.
        if (!payAnswer) {
            callback.onPayFail(-1, "not paid");
            return;
        }
        synchronized (missOrders) {
            missOrders.add(orderParam.orderId);
        }
        callback.onPaySuccess();
    }

    @Override
    public void queryMissOrder(Activity activity, ZjMissOrderCallBack callBack) {
        List<String> orderIds;
        synchronized (missOrders) {
            orderIds = new ArrayList<>(missOrders);
        }
        callBack.onQuerySuccess(orderIds);
    }

    @Override
    public void reportOrderComplete(List orderIds) {
        synchronized (missOrders) {
            missOrders.removeAll(orderIds);
        }
    }

    @Override
    public void checkRealNameVerified(Activity activity, ZjCheckRealNameCallBack callBack) {
        // These answers are fixed: the check always says not verified, and doRealNameVerified
        // always fails. There is no channel check behind either.
        callBack.onCheckSuccess(false);
    }

    @Override
    public void doRealNameVerified(Activity activity, ZjDoRealNameCallBack callBack) {
        callBack.onVerifyFail(-1, "not verified");
    }

    @Override
    public void onStart(Activity activity) {
        Log.d(tag, "onStart");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.d(tag, "onRestart");
    }

    @Override
    public void onResume(Activity activity) {
        Log.d(tag, "onResume");
    }

    @Override
    public void onPause(Activity activity) {
        Log.d(tag, "onPause");
    }

    @Override
    public void onStop(Activity activity) {
        Log.d(tag, "onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.d(tag, "onDestroy");
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Log.d(tag, "onNewIntent " + intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(tag, "onActivityResult " + requestCode + ", " + resultCode);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(tag, "onRequestPermissionsResult " + requestCode);
    }
}
