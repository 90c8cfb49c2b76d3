/*
 * When run, reports success once to the pending ChannelSdkAdapter.payCallBack and clears it; the
 * task carries no data of its own.
 */
package app.channel.sdk;

public class PaySuccessRunnable implements Runnable {

    public PaySuccessRunnable(ChannelCallbackAdapter owner) {
    }

    @Override
    public void run() {
        if (ChannelSdkAdapter.payCallBack != null) {
            ChannelSdkAdapter.payCallBack.onPaySuccess();
            ChannelSdkAdapter.payCallBack = null;
        }
    }
}
