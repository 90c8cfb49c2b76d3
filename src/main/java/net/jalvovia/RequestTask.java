/*
 * Pairs a request with its listener so both travel together as one message object to
 * RequestHandler.
 */
package net.jalvovia;

import app.network.request.Request;

import com.ss.unifysdk.common.listener.OnRequestListener;

public class RequestTask {
    public Request request;
    public OnRequestListener listener;

    public RequestTask(Request request, OnRequestListener listener) {
        this.request = request;
        this.listener = listener;
    }
}
