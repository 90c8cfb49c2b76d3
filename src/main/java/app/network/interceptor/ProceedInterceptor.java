/*
 * OkHttp interceptor that passes each request down the chain unchanged and returns the response as
 * it is.
 */
package app.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProceedInterceptor implements Interceptor {

    public ProceedInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
