/*
 * The contract each channel implementation fulfils, on top of the activity lifecycle. Real-name
 * checks and missing-order queries answer through the callback passed with each call, not the one
 * given to init. Payment takes two steps: createOrderParam supplies the params that
 * IRequestApi.pay posts, and the OrderParam parsed from the reply then goes to pay.
 */
package com.ss.unifysdk.common.sdk;

import android.app.Activity;
import android.app.Application;

import com.ss.unifysdk.common.cp.bean.PayParam;
import com.ss.unifysdk.common.cp.bean.RoleParam;
import com.ss.unifysdk.common.cp.callback.ZjCheckRealNameCallBack;
import com.ss.unifysdk.common.cp.callback.ZjDoRealNameCallBack;
import com.ss.unifysdk.common.cp.callback.ZjMissOrderCallBack;
import com.ss.unifysdk.common.lifecycle.ILifecycle;
import com.ss.unifysdk.common.sdk.bean.OrderParam;
import com.ss.unifysdk.common.sdk.callback.IChannelCallback;

import java.util.List;
import java.util.TreeMap;

/**
 * One channel's SDK. ChannelSdkAdapter loads the implementation named by ChannelEnum; init, login,
 * logout, exit and pay answer through the IChannelCallback given to init.
 */
public interface IChannelSdk extends ILifecycle {

    void initApplication(Application application);

    void init(Activity activity, IChannelCallback callback);

    void login(Activity activity);

    void logout(Activity activity);

    void exit(Activity activity);

    void setUserData(Activity activity, RoleParam roleParam);

    /**
     * The params of the server's order request for this payment.
     */
    TreeMap createOrderParam(PayParam payParam);

    void pay(Activity activity, OrderParam orderParam);

    void queryMissOrder(Activity activity, ZjMissOrderCallBack callBack);

    void reportOrderComplete(List orderIds);

    void checkRealNameVerified(Activity activity, ZjCheckRealNameCallBack callBack);

    void doRealNameVerified(Activity activity, ZjDoRealNameCallBack callBack);
}
