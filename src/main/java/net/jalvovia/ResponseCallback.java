/*
 * Reads each OkHttp response as a JSON envelope with status, message and data fields, and reports
 * the outcome to the listener from OkHttp's dispatcher thread.
 */
package net.jalvovia;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.ss.unifysdk.common.listener.OnRequestListener;

import java.io.IOException;

import org.json.JSONObject;

public class ResponseCallback implements Callback {
    public final OnRequestListener listener;

    public ResponseCallback(RequestHandler handler, OnRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            final int code = response.code();
            final String message = response.message();
            // string() closes the body even when reading it fails.
            String body = response.body().string();
            // Only HTTP 200 is parsed; any other code reports the status line, e.g. 404 Not Found
            // gives "404,msg: Not Found".
            if (code == 200) {
                JSONObject dataJson = new JSONObject(body);
                int status = dataJson.getInt("status");
                String submessage = dataJson.getString("message");
                // A non-zero status fails with the server message, e.g.
                // {"status":3,"message":"bad"} gives "3,msg:bad". Status 0 passes data as a
                // string, so an object there arrives as its JSON text.
                if (status != 0) {
                    listener.onFail(status + "," + "msg:" + submessage);
                } else {
                    String data = dataJson.getString("data");
                    listener.onSuccess(data);
                }
            } else {
                listener.onFail(code + ",msg: " + message);
            }
        } catch (Exception e) {
            // A body that is not JSON, or lacks a required field, ends here with the parser's
            // message.
            listener.onFail(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // No response at all, such as a refused connection or a timeout.
        listener.onFail(e.getMessage());
    }
}
