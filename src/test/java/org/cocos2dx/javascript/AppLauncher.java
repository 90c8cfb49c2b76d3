/*
 * Runs the whole program under Robolectric against the back end: launch, auto-login, wait for the
 * bind event, load and show a rewarded video. It then prints the channel id, the open id and every
 * script the JS bridge received. Apart from idleUntil's ten-second limit it asserts nothing.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

/**
 * Starts the program in its host (Robolectric) and plays the game script's part:
 * mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 * Not a test: the test run leaves it out by its name.
 */
public class AppLauncher extends AppTestCase {

    @Test
    public void run() throws Exception {
        // Started before launch and login, so the login and bind requests find a server on the
        // configured port.
        backend();
        launch();
        FattoyPlatforms.autoLogin();
        // Waits for the bind event rather than the login event, because auto-login emits its
        // success first and the bind follows.
        idleUntil(() -> jsEvents().toString().contains("BIND_ACCOUNT_SUCCESS"));
        FattoyPlatforms.loadVideoAd();
        idleUntil(() -> FattoyPlatforms.isVideoLoaded() == 1);
        System.out.println("isVideoLoaded: " + FattoyPlatforms.isVideoLoaded());
        FattoyPlatforms.showVideoAd("reward");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("getChannelId: " + FattoyPlatforms.getChannelId());
        System.out.println("getOpenId: " + FattoyPlatforms.getOpenId());
        for (String script : jsEvents()) {
            System.out.println("JS bridge <- " + script);
        }
    }
}
