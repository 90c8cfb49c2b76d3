/*
 * Stand-in for the Huawei channel's sign-in and billing SDK (see BaseChannelSdk), with the player's
 * extra info and the delivery request for paid orders.
 */
package com.ss.unifysdk.channel;

import android.app.Activity;
import android.util.Log;

import com.ss.unifysdk.common.sdk.IHuaweiPlayerExtraInfoCollector;
import com.ss.unifysdk.common.sdk.IHuaweiPlayerExtraInfoListener;
import com.ss.unifysdk.common.sdk.RequestDeliverGoodService;

public class HuaweiChannelSdk extends BaseChannelSdk implements IHuaweiPlayerExtraInfoCollector, RequestDeliverGoodService {

    private IHuaweiPlayerExtraInfoListener listener;
    /** When the first login of this process happened; 0 before it. */
    private long loginTime;

    public HuaweiChannelSdk() {
        super("huawei");
    }

    @Override
    public void login(Activity activity) {
        super.login(activity);
        if (loginTime == 0) {
            loginTime = System.currentTimeMillis();
        }
        giveInfo();
    }

    /**
     * A listener registered after a login gets the info at once, otherwise after the next login.
     */
    @Override
    public void registerListener(IHuaweiPlayerExtraInfoListener listener) {
        this.listener = listener;
        if (loginTime != 0) {
            giveInfo();
        }
    }

    /**
     * The player is not real-name verified here, so not known as an adult; the minutes count from
     * the first login.
     */
    private void giveInfo() {
        if (listener != null) {
            listener.onGet(false, false, (System.currentTimeMillis() - loginTime) / 60000);
        }
    }

    @Override
    public void requestDeliver() {
        synchronized (missOrders) {
            Log.i(tag, "requestDeliver, paid orders not reported: " + missOrders);
        }
    }
}
