/*
 * Keeps one process-wide OkHttpClient and feeds it requests from a background looper thread. send
 * wraps the caller's listener in a ListenerWrapper, packs it with the request into a RequestTask,
 * and posts it to a RequestHandler. The handler builds the OkHttp request and enqueues the call.
 * Results come back through ResponseCallback and are posted again to the callback executor.
 */
package net.jalvovia;

import android.os.Handler;
import android.os.Message;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.network.interceptor.AuthHeaderInterceptor;
import app.network.interceptor.ProceedInterceptor;
import app.network.request.Request;

import com.ss.unifysdk.common.listener.OnRequestListener;
import com.ss.unifysdk.common.utils.LogUtil;

import java.util.concurrent.TimeUnit;

public class HttpClient {
    public WorkerThread workerThread;
    public static volatile HttpClient instance;
    public Handler handler;

    public OkHttpClient client;

    public HttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // All three timeouts are 10 seconds. The application interceptors added below run
            // before the network interceptor, so the body-level log shows the request after they
            // have changed it.
            builder.readTimeout(10000L, TimeUnit.MILLISECONDS);
            builder.writeTimeout(10000L, TimeUnit.MILLISECONDS);
            builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
            builder.interceptors().add(new AuthHeaderInterceptor());
            builder.interceptors().add(new ProceedInterceptor());
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.networkInterceptors().add(logging);
            client = builder.build();
        } catch (Exception e) {
            // If building throws, client stays null, and each later request fails inside
            // RequestHandler's try block.
            LogUtil.e("OkHttpUtils", "OkHttpUtils Exception:" + e.getMessage());
        }
    }

    public static HttpClient getInstance() {
        // The instance field is volatile, so a second thread sees either null or a fully built
        // client.
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public void send(Request request, OnRequestListener listener) {
        // A new thread and handler are made on first use or after the thread has died; getLooper
        // waits until the new thread's looper exists.
        if (workerThread == null || !workerThread.isAlive()) {
            workerThread = new WorkerThread("OkHttpUtils");
            workerThread.start();
            handler = new RequestHandler(this, workerThread.getLooper());
        }

        RequestTask task = new RequestTask(request, new ListenerWrapper(listener));
        handler.sendMessage(Message.obtain(handler, 0, task));
    }

}
