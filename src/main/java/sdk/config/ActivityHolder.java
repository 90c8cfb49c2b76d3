/*
 * Keeps a weak reference to the most recently created or resumed activity through lifecycle
 * callbacks registered on the Application. Activities created before register is called stay
 * unseen until one of them resumes. Each call to register adds another set of callbacks.
 */
package sdk.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Tracks the app's current activity (the last one created or resumed), held weakly.
 */
public class ActivityHolder {
    public static final ActivityHolder instance = new ActivityHolder();

    /**
     * A raw WeakReference: callers must cast get() to Activity and handle null. It is null until
     * the first recorded callback, and get() returns null again once the activity is collected.
     */
    public WeakReference currentActivity;

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming also updates it, so returning to an earlier activity makes that
                // activity current again.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            // Destroying leaves the reference in place, so a destroyed activity stays current
            // until another one is created or resumed.
            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
