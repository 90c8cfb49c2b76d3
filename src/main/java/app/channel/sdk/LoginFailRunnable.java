/*
 * Carries a login failure's code and message to the executor. When run, it reports them once to
 * ChannelSdkAdapter.loginCallBack and then clears that field; with no callback pending, it does
 * nothing.
 */
package app.channel.sdk;

public class LoginFailRunnable implements Runnable {

    public final int code;
    public final String message;

    public LoginFailRunnable(ChannelCallbackAdapter owner, int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (ChannelSdkAdapter.loginCallBack != null) {
            ChannelSdkAdapter.loginCallBack.onLoginFail(code, message);
            ChannelSdkAdapter.loginCallBack = null;
        }
    }
}
