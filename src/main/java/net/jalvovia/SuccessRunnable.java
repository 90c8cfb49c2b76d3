/*
 * Runnable that hands a result straight to the listener inside a ListenerWrapper, so the wrapper's
 * onSuccess does not post it again.
 */
package net.jalvovia;

public class SuccessRunnable implements Runnable {
    public final ListenerWrapper wrapper;
    public final Object result;

    public SuccessRunnable(ListenerWrapper wrapper, Object result) {
        this.wrapper = wrapper;
        this.result = result;
    }

    @Override
    public void run() {
        wrapper.listener.onSuccess(result);
    }
}
