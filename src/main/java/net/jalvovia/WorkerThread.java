/*
 * Named HandlerThread whose looper runs the request handler used by HttpClient.
 */
package net.jalvovia;

import android.os.HandlerThread;

public class WorkerThread extends HandlerThread {
    public WorkerThread(String name) {
        super(name);
    }
}
