/*
 * Both executors are the same object and post to one shared main-thread Handler. Tasks always
 * queue, even when they are submitted from the main thread.
 */
package sdk.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors that post their tasks to the main thread.
 */
public class TaskExecutor {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Executor executor = new Executor() {
        @Override
        public void execute(Runnable task) {
            mainHandler.post(task);
        }
    };

    public static final Executor callbackExecutor = executor;
}
