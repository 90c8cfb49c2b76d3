/*
 * SdkBootstrap passes AppLog's device id as the message.
 */
package sdk.core;

/**
 * Told once the inner SDK (the analytics device id) is ready.
 */
public interface SdkInitListener {
    void onInitSuccess(String message);
}
