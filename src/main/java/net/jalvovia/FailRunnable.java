/*
 * Runnable that gives a failure message straight to the listener inside a ListenerWrapper,
 * skipping the wrapper's own re-posting.
 */
package net.jalvovia;

public class FailRunnable implements Runnable {
    public final ListenerWrapper wrapper;
    public final String msg;

    public FailRunnable(ListenerWrapper wrapper, String msg) {
        this.wrapper = wrapper;
        this.msg = msg;
    }

    @Override
    public void run() {
        wrapper.listener.onFail(msg);
    }
}
