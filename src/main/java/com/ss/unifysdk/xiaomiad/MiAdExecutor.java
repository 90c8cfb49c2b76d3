/*
 * One shared executor that ZjAdApi uses for every Xiaomi ad SDK call.
 */
package com.ss.unifysdk.xiaomiad;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the Xiaomi ad SDK's calls on the main thread: at once when already on it, otherwise posted
 * to the main looper.
 */
public class MiAdExecutor {
    private static final MiAdExecutor INSTANCE = new MiAdExecutor();

    public static MiAdExecutor getInstance() {
        return INSTANCE;
    }

    public void run(Runnable task) {
        // Comparing loopers tells whether the caller is on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            // A new Handler is made for each call. Posting only queues the task, so run returns
            // before the task executes.
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
