// Stand-in for the game's back-end server: login, role bind and order creation over signed JSON
// POSTs, answered as {status, message, data}. Listens on 127.0.0.1 only.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.config.SignUtil;

/**
 * Status 0 is success, 1001 a bad sign, 1002 a missing field; an unknown path gets HTTP 404.
 */
public class BackendServer {
    public final HttpServer server;
    public final String secret;
    /** Game uid bound to each open id. */
    public final Map<String, String> gameUids = new HashMap<>();

    private BackendServer(HttpServer server, String secret) {
        this.server = server;
        this.secret = secret;
    }

    public static BackendServer start(int port, String secret) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final BackendServer backend = new BackendServer(server, secret);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                backend.handle(exchange);
            }
        });
        server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"/login".equals(path) && !"/bind".equals(path) && !"/order".equals(path)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        try {
            JSONObject params = new JSONObject(readBody(exchange.getRequestBody()));
            reply(exchange, answer(path, params));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private JSONObject answer(String path, JSONObject params) throws JSONException {
        TreeMap signed = new TreeMap();
        Iterator keys = params.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!"sign".equals(key)) {
                signed.put(key, params.get(key));
            }
        }
        if (!SignUtil.createSign(signed, secret).equals(params.optString("sign"))) {
            return result(1001, "bad sign", null);
        }

        JSONObject data = new JSONObject();
        if ("/login".equals(path)) {
            String userId = params.optString("channel_user_id");
            if (userId.isEmpty()) {
                return result(1002, "missing channel_user_id", null);
            }
            data.put("open_id", params.optString("channel_id") + "_" + userId);
            data.put("token", UUID.randomUUID().toString());
        } else if ("/bind".equals(path)) {
            String openId = params.optString("open_id");
            String gameUid = params.optString("game_uid");
            if (openId.isEmpty() || gameUid.isEmpty()) {
                return result(1002, "missing open_id or game_uid", null);
            }
            gameUids.put(openId, gameUid);
            data.put("open_id", openId);
            data.put("game_uid", gameUid);
        } else {
            if (params.optString("open_id").isEmpty() || params.optString("product_id").isEmpty()
                    || !params.has("amount")) {
                return result(1002, "missing open_id, product_id or amount", null);
            }
            data.put("order_id", UUID.randomUUID().toString().replace("-", ""));
            data.put("product_id", params.getString("product_id"));
            data.put("amount", params.get("amount"));
        }
        return result(0, "ok", data);
    }

    private static JSONObject result(int status, String message, JSONObject data) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("status", status);
        json.put("message", message);
        json.put("data", data == null ? JSONObject.NULL : data);
        return json;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
