/*
 * Deferred pay-failure report: when run, it passes the stored code and message to
 * ChannelSdkAdapter.payCallBack once and nulls the field, doing nothing if no pay is pending.
 */
package app.channel.sdk;

public class PayFailRunnable implements Runnable {

    public final int code;
    public final String message;

    public PayFailRunnable(ChannelCallbackAdapter owner, int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (ChannelSdkAdapter.payCallBack != null) {
            ChannelSdkAdapter.payCallBack.onPayFail(this.code, this.message);
            ChannelSdkAdapter.payCallBack = null;
        }
    }
}
