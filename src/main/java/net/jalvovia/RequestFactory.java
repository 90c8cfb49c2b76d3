package net.jalvovia;

import a.c.a.a.b0;
import a.c.a.a.i0.c;
import a.c.a.a.s;
import a.c.a.a.v;
import a.c.a.a.z;
import a.c.a.a.z$a;

import net.jalvovia.request.Request;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Turns a Request's url, headers, params and method into the request object the client sends.
 */
public class RequestFactory {
    public static final v JSON_MEDIA_TYPE = v.a("application/json; charset=utf-8");

    public static z buildRequest(Request okHttpRequest) {
        z$a builder = new z$a().a(okHttpRequest.url);
        Map headers = okHttpRequest.headers;
        // Headers must be non-null even when there are none.
        if (headers == null) {
            throw new NullPointerException("headers == null");
        }
        // Flatten the header map into alternating names and values
        String[] namesAndValues = new String[headers.size() * 2];
        int index = 0;
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                throw new IllegalArgumentException("Headers cannot be null");
            }
            String name = ((String) entry.getKey()).trim();
            String value = ((String) entry.getValue()).trim();
            // After trimming, a name must be non-empty, and neither name nor value may contain a
            // NUL (char 0).
            if (name.length() == 0 || name.indexOf(0) != -1 || value.indexOf(0) != -1) {
                throw new IllegalArgumentException("Unexpected header: " + name + ": " + value);
            }
            namesAndValues[index] = name;
            namesAndValues[index + 1] = value;
            index += 2;
        }
        builder = builder.a(new s(namesAndValues));
        Map params = okHttpRequest.params;
        // A null method throws NullPointerException; a method not listed here adds no method call.
        switch (okHttpRequest.method) {
            case "GET":
                // Params are appended unencoded in map order, e.g. {a=1, b=2} gives url?a=1&b=2.
                if (params != null && params.size() > 0) {
                    StringBuilder sb = new StringBuilder(okHttpRequest.url);
                    sb.append("?");
                    for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                        sb.append(entry.getKey());
                        sb.append("=");
                        sb.append(entry.getValue());
                        sb.append("&");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    builder.a(sb.toString());
                }
                builder.a("GET", (b0) null);
                break;
            case "POST":
                // POST sends params as a JSON object, or an empty body when params is null.
                b0 body = b0.a(JSON_MEDIA_TYPE, params == null ? "" : new JSONObject(params).toString());
                builder.a("POST", body);
                break;
            case "PUT":
                //PUT方法没有参数
                builder.a("PUT", b0.a(JSON_MEDIA_TYPE, ""));
                break;
            case "DELETE":
                builder.a("DELETE", c.d);
                break;
            // PATCH also sends an empty JSON-typed body and ignores params.
            case "PATCH":
                builder.a("PATCH", b0.a(JSON_MEDIA_TYPE, ""));
                break;
            case "HEAD":
                builder.a("HEAD", (b0) null);
                break;
        }

        return builder.a();
    }
}
