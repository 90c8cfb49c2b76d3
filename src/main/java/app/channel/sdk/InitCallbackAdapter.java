/*
 * Bridges the inner SDK's init-success event to a ZjInitCallBack, logging the event and dropping
 * the message argument.
 */
package app.channel.sdk;

import sdk.core.SdkInitListener;

import com.ss.unifysdk.common.cp.callback.ZjInitCallBack;
import com.ss.unifysdk.common.utils.LogUtil;

public class InitCallbackAdapter implements SdkInitListener {

    public final ZjInitCallBack callback;

    public InitCallbackAdapter(ChannelSdkAdapter adapter, ZjInitCallBack callback) {
        this.callback = callback;
    }

    public void onInitSuccess(String message) {
        LogUtil.d("监听内部sdk初始化成功");
        this.callback.onInitSuccess();
    }
}
