package net.jalvovia;

import a.c.a.a.c0;
import a.c.a.a.e;
import a.c.a.a.e0;
import a.c.a.a.f;
import a.c.a.a.v;
import a.c.a.a.i0.c;
import a.c.a.b.g;

import com.ss.unifysdk.common.listener.OnRequestListener;

import java.nio.charset.Charset;

import org.json.JSONObject;

/**
 * Turns each response into exactly one onSuccess or onFail call on the given listener.
 */
public class ResponseCallback implements f {
    public final OnRequestListener listener;

    public ResponseCallback(RequestHandler httpClient, OnRequestListener listener) {
        this.listener = listener;
    }

    public void a(e call, c0 response) {
        String body;
        try {
            final int code = response.c_3;
            final String message = response.d;
            String result = "";

            e0 t = response.g;
            g source = t.j();
            try {
                v contentType = t.i();
                Charset charset = contentType != null ? contentType.a(c.e) : c.e;
                result = source.a(c.a(source, charset));
            } finally {
                // The source is closed even when reading the body fails.
                c.a(source);
            }

            body = result;
            // Only HTTP 200 is parsed; status 0 passes the "data" string on, while status 1001
            // with message "x" reports "1001,msg:x".
            if (code == 200) {
                JSONObject dataJson = new JSONObject(body);
                int status = dataJson.getInt("status");
                String submessage = dataJson.getString("message");
                if (status != 0) {
                    listener.onFail(status + "," + "msg:" + submessage);
                } else {
                    String data = dataJson.getString("data");
                    listener.onSuccess(data);
                }
            } else {
                // Other codes report, for example, "404,msg: Not Found".
                listener.onFail(code + ",msg: " + message);
            }
        } catch (Exception e) {
            // JSON errors, including a missing "data" key, also end in onFail.
            listener.onFail(e.getMessage());
            e.printStackTrace();
        }
    }
}
