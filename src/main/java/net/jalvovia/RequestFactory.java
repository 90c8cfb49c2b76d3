/*
 * Turns the app's Request into an okhttp3.Request. The header map is checked and copied first,
 * then the method string decides where params go. GET puts them in the query string, POST sends
 * them as a JSON object body, and PUT, PATCH, DELETE and HEAD ignore them.
 */
package net.jalvovia;

import android.net.Uri;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import app.network.request.Request;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class RequestFactory {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    public static okhttp3.Request buildRequest(Request request) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url);
        Map headers = request.headers;
        // Headers are required; a null map throws before anything else is read.
        if (headers == null) {
            throw new NullPointerException("headers == null");
        }
        // Flatten the header map into alternating names and values
        String[] namesAndValues = new String[headers.size() * 2];
        int index = 0;
        // Each key and value must be a non-null String; other types fail the cast with
        // ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                throw new IllegalArgumentException("Headers cannot be null");
            }
            String name = ((String) entry.getKey()).trim();
            String value = ((String) entry.getValue()).trim();
            // Names and values are trimmed first, so " X-A " becomes "X-A". An empty name, or a
            // NUL character in either one, is rejected.
            if (name.length() == 0 || name.indexOf(0) != -1 || value.indexOf(0) != -1) {
                throw new IllegalArgumentException("Unexpected header: " + name + ": " + value);
            }
            namesAndValues[index] = name;
            namesAndValues[index + 1] = value;
            index += 2;
        }
        builder = builder.headers(Headers.of(namesAndValues));
        Map params = request.params;
        // A method string outside these six sets no method, so OkHttp's default GET is used
        // without the query params; a null method throws NullPointerException.
        switch (request.method) {
            case "GET":
                // Params are appended percent-encoded in map order, e.g. {a=1, b=x&y} gives
                // url?a=1&b=x%26y.
                if (params != null && params.size() > 0) {
                    StringBuilder sb = new StringBuilder(request.url);
                    sb.append("?");
                    for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                        sb.append(Uri.encode(String.valueOf(entry.getKey())));
                        sb.append("=");
                        sb.append(Uri.encode(String.valueOf(entry.getValue())));
                        sb.append("&");
                    }
                    // Drops the trailing "&" left by the loop.
                    sb.deleteCharAt(sb.length() - 1);
                    builder.url(sb.toString());
                }
                builder.method("GET", null);
                break;
            case "POST":
                // Null params give an empty JSON-typed body; otherwise the map becomes one JSON
                // object, e.g. {a="1"} gives {"a":"1"}.
                RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, params == null ? "" : new JSONObject(params).toString());
                builder.method("POST", body);
                break;
            case "PUT":
                //PUT方法没有参数
                builder.method("PUT", RequestBody.create(JSON_MEDIA_TYPE, ""));
                break;
            case "DELETE":
                // DELETE uses OkHttp's shared zero-length body, which has no content type.
                builder.method("DELETE", Util.EMPTY_REQUEST);
                break;
            case "PATCH":
                builder.method("PATCH", RequestBody.create(JSON_MEDIA_TYPE, ""));
                break;
            case "HEAD":
                builder.method("HEAD", null);
                break;
        }

        return builder.build();
    }
}
