/*
 * Runs on the worker thread's looper and turns each RequestTask message into an asynchronous
 * OkHttp call, whose outcome goes to a ResponseCallback. Any exception while building or enqueuing
 * is caught and passed to the task's listener, which is the ListenerWrapper made in
 * HttpClient.send.
 */
package net.jalvovia;

import okhttp3.Call;
import okhttp3.Request;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

@SuppressLint("HandlerLeak")
public class RequestHandler extends Handler {
    public final HttpClient httpClient;

    public RequestHandler(HttpClient httpClient, Looper looper) {
        super(looper);
        this.httpClient = httpClient;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages whose obj is not a RequestTask are ignored.
        if (!(msg.obj instanceof RequestTask)) {
            return;
        }
        RequestTask task = (RequestTask) msg.obj;
        try {
            //将net.http.request转化为OkHttp内部的Request对象
            Request okhttpRequest = RequestFactory.buildRequest(task.request);
            //返回一个Call对象
            Call call = httpClient.client.newCall(okhttpRequest);
            //发送异步请求，将回调加入调度队列
            call.enqueue(new ResponseCallback(this, task.listener));
        } catch (Exception e) {
            e.printStackTrace();
            task.listener.onFail(e.getMessage());
        }
    }
}
