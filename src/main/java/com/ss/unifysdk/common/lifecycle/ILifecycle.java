/*
 * Activity callbacks recast to take the activity as their first argument, so one object can follow
 * whichever activity forwards to it. IChannelSdk extends this interface, so every channel SDK must
 * handle all nine, including permission results.
 */
package com.ss.unifysdk.common.lifecycle;

import android.app.Activity;
import android.content.Intent;

/**
 * The activity callbacks that the game forwards to the SDK, and the SDK to the channel.
 */
public interface ILifecycle {
    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
