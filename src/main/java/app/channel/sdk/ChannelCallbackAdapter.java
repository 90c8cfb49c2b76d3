/*
 * Receives the channel SDK's lifecycle events and forwards each to the matching static callback
 * held on ChannelSdkAdapter, usually clearing that field afterwards so one request gets one
 * answer. Login-failure and pay outcomes go through Runnables on TaskExecutor.executor, which read
 * the static callback only when they run. A channel login success is not final: it starts a server
 * login, and ServerLoginListener delivers that result.
 */
package app.channel.sdk;

import com.ss.unifysdk.common.network.IRequestApi;
import com.ss.unifysdk.common.sdk.bean.ChannelLoginResult;
import com.ss.unifysdk.common.sdk.callback.IChannelCallback;
import com.ss.unifysdk.common.utils.LogUtil;

import sdk.thread.TaskExecutor;

public class ChannelCallbackAdapter implements IChannelCallback {

    public final ChannelSdkAdapter owner;

    public ChannelCallbackAdapter(ChannelSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChannelExit() {
        LogUtil.i("ZjSdkApi", "onChannelExit");
        // Exit callbacks are one-shot: after firing, the field is nulled, so a second exit event
        // does nothing.
        if (ChannelSdkAdapter.exitCallBack != null) {
            ChannelSdkAdapter.exitCallBack.onChannelExit();
            ChannelSdkAdapter.exitCallBack = null;
        }
    }

    @Override
    public void onGameExit() {
        LogUtil.i("ZjSdkApi", "onGameExit");
        if (ChannelSdkAdapter.exitCallBack != null) {
            ChannelSdkAdapter.exitCallBack.onGameExit();
            ChannelSdkAdapter.exitCallBack = null;
        }
    }

    @Override
    public void onInitFail(String message) {
        LogUtil.e("ZjSdkApiImpl onInitFail:" + message);
        ChannelSdkAdapter.initCallBack.onInitFail(message);
        ChannelSdkAdapter.initCallBack = null;
    }

    @Override
    public void onInitSuccess() {
        LogUtil.i("ZjSdkApiImpl onInitSuccess");
        // Success is not reported directly; the pending init callback is handed to
        // owner.listenInit, and the static field is cleared once it has been passed.
        this.owner.listenInit(ChannelSdkAdapter.initCallBack);
        ChannelSdkAdapter.initCallBack = null;
    }

    @Override
    public void onLoginCancel(String message) {
        if (ChannelSdkAdapter.loginCallBack != null) {
            ChannelSdkAdapter.loginCallBack.onLoginCancel(message);
            ChannelSdkAdapter.loginCallBack = null;
        }
    }

    @Override
    public void onLoginFail(int code, String message) {
        LogUtil.e("ZjSdkApi", "onLoginFail:" + message);
        // Delivery is deferred to the executor, so loginCallBack is checked when the task runs,
        // not at this point.
        TaskExecutor.executor.execute(new LoginFailRunnable(this, code, message));
    }

    @Override
    public void onLoginSuccess(ChannelLoginResult result) {
        LogUtil.i("ZjSdkApiImpl onLoginSuccess:" +
                result.toString());
        //渠道登录成功后再请求服务器登录
        IRequestApi.getInstance().login(this.owner.getActivity(), result, new ServerLoginListener(this));
    }

    @Override
    public void onLogout(boolean success) {
        LogUtil.i("ZjSdkApi", "onLogout:" + success);
        // Logout is not one-shot, because neither field is cleared. A registered logoutCallBack
        // takes priority, and accountCallBack hears of the logout only when no logout callback is
        // set.
        if (ChannelSdkAdapter.logoutCallBack != null) {
            ChannelSdkAdapter.logoutCallBack.onLogout(success);
        } else if (ChannelSdkAdapter.accountCallBack != null) {
            ChannelSdkAdapter.accountCallBack.onChannelLogout();
        }
    }

    @Override
    public void onPayCancel(String message) {
        TaskExecutor.executor.execute(new PayCancelRunnable(this, message));
    }

    @Override
    public void onPayFail(int code, String message) {
        LogUtil.e("ZjSdkApi", "onPayFail: " + message);
        TaskExecutor.executor.execute(new PayFailRunnable(this, code, message));
    }

    @Override
    public void onPaySuccess() {
        TaskExecutor.executor.execute(new PaySuccessRunnable(this));
    }
}
