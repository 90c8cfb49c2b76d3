package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.request.RequestBuilder;

import com.sun.net.httpserver.HttpServer;
import com.ss.unifysdk.common.listener.OnRequestListener;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.cocos2dx.javascript.AppTestCase;
import org.junit.Test;

import sdk.config.PrefsHelper;
import sdk.config.SignUtil;

public class HttpClientTest extends AppTestCase {
    private final List<String> results = new ArrayList<>();
    private final Map<String, String> seen = Collections.synchronizedMap(new TreeMap<String, String>());

    private void send(String url, String method, String name, String value) {
        RequestBuilder builder = new RequestBuilder();
        builder.url = url;
        builder.method = method;
        builder.params.put("a", "1");
        builder.params.put("b", "2 &=#");
        if (name != null) {
            builder.headers.put(name, value);
        }
        final String path = url.substring(url.lastIndexOf('/'));
        HttpClient.getInstance().send(builder.build(), new OnRequestListener() {
            @Override
            public void onSuccess(Object data) {
                results.add(path + " ok " + data + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onFail(String msg) {
                results.add(path + " fail " + msg + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
    }

    @Test
    public void eachResponseReachesTheListenerOnceOnTheMainThread() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            seen.put(path, exchange.getRequestURI().getRawQuery() + " " + exchange.getRequestHeaders().getFirst("Authorization")
                    + " " + exchange.getRequestHeaders().getFirst("Content-Type"));
            String body = "/ok".equals(path) ? "{\"status\":0,\"message\":\"ok\",\"data\":{\"x\":1}}"
                    : "/no".equals(path) ? "{\"status\":1001,\"message\":\"bad sign\",\"data\":null}" : "hello";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders("/gone".equals(path) ? 404 : 200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        PrefsHelper.getDefault().prefs.edit().putString("access_token", "tok1").apply();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            send(base + "/ok", "GET", null, null);
            send(base + "/no", "POST", null, null);
            send(base + "/gone", "POST", null, null);
            send(base + "/text", "POST", null, null);
            send("http://127.0.0.1:" + closed.getLocalPort() + "/refused", "POST", null, null);
            send(base + "/badheader", "POST", "X-Bad", "a\u0000b");
            idleUntil(() -> results.size() >= 6 && HttpClient.getInstance().client.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop(0);
        }
        Collections.sort(results);
        assertEquals("[/badheader fail Unexpected header: X-Bad: a\u0000b true, "
                + "/gone fail 404,msg: Not Found true, "
                + "/no fail 1001,msg:bad sign true, "
                + "/ok ok {\"x\":1} true, "
                + "/refused fail Failed to connect to /127.0.0.1:" + closed.getLocalPort() + " true, "
                + "/text fail Value hello of type java.lang.String cannot be converted to JSONObject true]", results.toString());
        assertEquals("a=1&b=2%20%26%3D%23 Bearer tok1 application/json", seen.get("/ok"));
        assertEquals("null Bearer tok1 application/json; charset=utf-8", seen.get("/no"));
    }

    @Test
    public void signIsHmacMd5OfPercentEncodedSortedParams() {
        TreeMap params = new TreeMap();
        params.put("b", "x y*&");
        params.put("a", 1);
        // printf 'a=1&b=x%%20y%%2A%%26' | openssl dgst -md5 -hmac secret
        assertEquals("0aa88a31da1e049fa9e8ac1add31168f", SignUtil.createSign(params, "secret"));
        params.put("c", null); // signed as c=null
        assertEquals("cd86326a10f9542c34d447321f74694e", SignUtil.createSign(params, "secret"));
    }
}
