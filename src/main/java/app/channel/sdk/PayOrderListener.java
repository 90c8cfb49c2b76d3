/*
 * Handles the result of creating an order. On success it launches the channel SDK's pay with the
 * returned OrderParam; on failure it reports code -1 to ChannelSdkAdapter.payCallBack and clears
 * it. The Activity is held only weakly, so this listener does not keep a closed screen alive while
 * the order request is in flight.
 */
package app.channel.sdk;

import android.app.Activity;

import com.ss.unifysdk.common.listener.OnRequestListener;
import com.ss.unifysdk.common.sdk.bean.OrderParam;
import com.ss.unifysdk.common.utils.LogUtil;

import java.lang.ref.WeakReference;

public class PayOrderListener implements OnRequestListener {
    public final WeakReference activityRef;
    public final ChannelSdkAdapter owner;

    public PayOrderListener(ChannelSdkAdapter owner, WeakReference activityRef) {
        this.owner = owner;
        this.activityRef = activityRef;
    }

    @Override
    public void onFail(String msg) {
        ChannelSdkAdapter.payCallBack.onPayFail(-1, msg);
        ChannelSdkAdapter.payCallBack = null;
        LogUtil.i("ZjSdkApi", "创单失败：" + msg);
    }

    @Override
    public void onSuccess(Object result) {
        LogUtil.i("ZjSdkApi", "创单成功：" + result);
        // If the Activity was collected, the pay fails and payCallBack is cleared.
        if (this.activityRef.get() != null) {
            this.owner.channelSdk.pay((Activity) this.activityRef.get(), (OrderParam) result);
        } else {
            LogUtil.e("ZjSdkApi", "拉起渠道支付失败，弱引用已经被释放了");
            ChannelSdkAdapter.payCallBack.onPayFail(-1, "拉起渠道支付失败，弱引用已经被释放了");
            ChannelSdkAdapter.payCallBack = null;
        }

    }
}
