/*
 * When run, reports a pay cancellation and its message to the pending
 * ChannelSdkAdapter.payCallBack, then clears the field; with no callback pending, the task does
 * nothing.
 */
package app.channel.sdk;

public class PayCancelRunnable implements Runnable {

    public final String message;

    public PayCancelRunnable(ChannelCallbackAdapter owner, String message) {
        this.message = message;
    }

    @Override
    public void run() {
        if (ChannelSdkAdapter.payCallBack != null) {
            ChannelSdkAdapter.payCallBack.onPayCancel(this.message);
            ChannelSdkAdapter.payCallBack = null;
        }
    }
}
