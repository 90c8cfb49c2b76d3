/*
 * Adapts a request listener to a bind-account callback: a failed request passes its message to
 * onBindFail, and any success calls onBindSuccess, dropping the result object.
 */
package app.channel.sdk;

import com.ss.unifysdk.common.cp.callback.ZjBindSdkAccountCallBack;
import com.ss.unifysdk.common.listener.OnRequestListener;

public class BindAccountListener implements OnRequestListener {

    public final ZjBindSdkAccountCallBack callback;
    public BindAccountListener(ChannelSdkAdapter owner, ZjBindSdkAccountCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(String message) {
        this.callback.onBindFail(message);
    }

    @Override
    public void onSuccess(Object result) {
        this.callback.onBindSuccess();
    }
}
