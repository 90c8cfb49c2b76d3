/*
 * Receives the server's answer to the login request sent after a channel login. A pending
 * loginCallBack gets the result once and is then cleared. Without one, a success is passed to
 * accountCallBack as an account switch, and then a channel SDK that implements
 * RequestDeliverGoodService is asked to request delivery.
 */
package app.channel.sdk;

import com.ss.unifysdk.common.cp.bean.LoginResult;
import com.ss.unifysdk.common.listener.OnRequestListener;
import com.ss.unifysdk.common.sdk.RequestDeliverGoodService;

public class ServerLoginListener implements OnRequestListener {

    public final ChannelCallbackAdapter owner;

    public ServerLoginListener(ChannelCallbackAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(String message) {
        if (ChannelSdkAdapter.loginCallBack != null) {
            // Server failures carry no code, so -1 is reported.
            ChannelSdkAdapter.loginCallBack.onLoginFail(-1, message);
            ChannelSdkAdapter.loginCallBack = null;
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (ChannelSdkAdapter.loginCallBack != null) {
            ChannelSdkAdapter.loginCallBack.onLoginSuccess((LoginResult) result);
            ChannelSdkAdapter.loginCallBack = null;
        } else if (ChannelSdkAdapter.accountCallBack != null) {
            ChannelSdkAdapter.accountCallBack.onChannelSwitchAccount((LoginResult) result);
        }
        // Any Throwable from the delivery request is caught and dropped; by then the login result
        // has already been reported.
        try {
            if (this.owner.owner.channelSdk instanceof RequestDeliverGoodService) {
                ((RequestDeliverGoodService) this.owner.owner.channelSdk).requestDeliver();
            }
        } catch (Throwable throwable) {
            return;
        }
    }
}
