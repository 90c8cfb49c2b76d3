/*
 * Starts AppLog with the configured app id and channel, then hands the device id AppLog reports at
 * that moment to every listener queued so far. listen answers at once when AppLog already has a
 * non-empty id and otherwise queues the listener. Both methods touch the queue only under the
 * instance lock.
 */
package app.channel.sdk.core.init;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.ss.unifysdk.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import sdk.config.SdkConfig;
import sdk.core.SdkInitListener;

/**
 * Starts the inner SDK (analytics). It counts as ready once AppLog has a device id; listeners that
 * came earlier wait for that.
 */
public class SdkBootstrap {
    public static final SdkBootstrap instance = new SdkBootstrap();

    private final List<SdkInitListener> waiting = new ArrayList<>();

    public void start(Application application) {
        AppLog.start(application, SdkConfig.applogId, SdkConfig.applogChannel);
        String did = AppLog.getDid();
        LogUtil.d("内部sdk初始化完成, did: " + did);
        List<SdkInitListener> ready;
        synchronized (this) {
            // The queue is copied and cleared under the lock and the listeners are called after
            // it, so no listener runs holding the lock, and one added meanwhile lands in the
            // emptied queue rather than the list being walked.
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (SdkInitListener listener : ready) {
            listener.onInitSuccess(did);
        }
    }

    public void listen(SdkInitListener listener) {
        String did;
        synchronized (this) {
            did = AppLog.getDid();
            if (TextUtils.isEmpty(did)) {
                waiting.add(listener);
                return;
            }
        }
        listener.onInitSuccess(did);
    }
}
