/*
 * Writes each line from the OkHttp logging interceptor to the app log under the "Retrofit" tag.
 */
package net.jalvovia;

import okhttp3.logging.HttpLoggingInterceptor;

import com.ss.unifysdk.common.utils.LogUtil;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtil.i("Retrofit", message);
    }
}
