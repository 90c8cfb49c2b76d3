/*
 * Moves every callback onto TaskExecutor.callbackExecutor. onFail and onSuccess each wrap the call
 * in a FailRunnable or SuccessRunnable, which calls the inner listener directly when the executor
 * runs it.
 */
package net.jalvovia;

import sdk.thread.TaskExecutor;

import com.ss.unifysdk.common.listener.OnRequestListener;

public final class ListenerWrapper implements OnRequestListener {

    public final OnRequestListener listener;

    public ListenerWrapper(OnRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFail(String msg) {
        TaskExecutor.callbackExecutor.execute(new FailRunnable(this , msg));
    }


    @Override
    public void onSuccess(Object result) {
        TaskExecutor.callbackExecutor.execute(new SuccessRunnable(this , result));
    }

}
