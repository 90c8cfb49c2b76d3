/*
 * OkHttp interceptor that rebuilds each request with a JSON Content-Type and a Bearer
 * Authorization header built from the stored access_token, read from preferences on every call, so
 * a newly saved token applies to the next request.
 */
package app.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import sdk.config.PrefsHelper;

public class AuthHeaderInterceptor implements Interceptor {

    public AuthHeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Content-Type", "application/json").header("Authorization", "Bearer " + PrefsHelper.getDefault().prefs.getString("access_token", "")).build());
    }
}
