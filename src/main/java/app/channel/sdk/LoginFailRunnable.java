package app.channel.sdk;

/**
 * Runs on TaskExecutor. The null check drops the failure when no login is pending.
 */
public class LoginFailRunnable implements Runnable {

    public final int code;
    public final String message;

    public LoginFailRunnable(ChannelCallbackAdapter o, int i, String s) {
        this.code = i;
        this.message = s;
    }

    @Override
    public void run() {
        if (ChannelSdkAdapter.loginCallBack != null) {
            ChannelSdkAdapter.loginCallBack.onLoginFail(code, message);
            ChannelSdkAdapter.loginCallBack = null;
        }
    }
}
