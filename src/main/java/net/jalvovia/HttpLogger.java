package net.jalvovia;

import app.network.interceptor.Logger;

import com.ss.unifysdk.common.utils.LogUtil;

/**
 * Forwards client log lines to LogUtil.i under the tag "Retrofit".
 */
public class HttpLogger implements Logger {
    @Override
    public void log(String message) {
        LogUtil.i("Retrofit", message);
    }
}
