/*
 * Checks AppActivity's back-key and exit handling and its forwarding of lifecycle calls. A back
 * press the channel does not take over only emits ON_PRESSED_BACK to JS. A channel whose exit
 * answers onChannelExit makes the activity finish and kills the process 100 ms later, and exitGame
 * does both at once. Lifecycle forwarding is read back from the messages that the channel SDK and
 * the analytics code log under their own tags.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import app.channel.sdk.ChannelCallbackAdapter;
import app.channel.sdk.ChannelSdkAdapter;

import com.ss.unifysdk.channel.OppoSingleChannelSdk;
import com.ss.unifysdk.usdk.ZjSdkApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

public class AppActivityTest extends AppTestCase {

    @Test
    public void backKeyGameExitChannelExitAndJsExit() {
        AppActivity activity = launch();
        activity.onBackPressed();
        // Index 1, because index 0 is the SDK_INIT_COMPLETE event emitted during launch.
        assertEquals("GlobalEvent.emit('ON_PRESSED_BACK')", jsEvents().get(1));
        assertFalse(activity.isFinishing());

        // a channel with its own exit dialog answers onChannelExit
        final ChannelSdkAdapter adapter = (ChannelSdkAdapter) ZjSdkApi.getInstance();
        // The channel is replaced on the adapter singleton after launch. Its exit answers
        // onChannelExit synchronously, so the next back press finishes the activity at once.
        adapter.channelSdk = new OppoSingleChannelSdk() {
            @Override
            public void exit(Activity a) {
                new ChannelCallbackAdapter(adapter).onChannelExit();
            }
        };
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Idling 99 ms and then 1 ms more pins the kill delay at exactly 100 ms: the process is
        // alive at 99 ms and killed at 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Still two events, so the channel exit sends nothing more to JS.
        assertEquals(2, jsEvents().size());

        // Cleared so the next wasKilled check sees only the kill caused by exitGame.
        ShadowProcess.clearKilledProcesses();
        AppActivity second = launch();
        // No looper idle follows, yet the activity is finishing and the process is killed, so
        // exitGame acts immediately rather than after a delay.
        FattoyPlatforms.exitGame();
        assertTrue(second.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleReachesChannelAndAnalytics() {
        ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
        c.pause().stop().restart().resume().newIntent(new Intent("x"));
        shadowOf(c.get()).callOnActivityResult(7, -1, null);
        c.pause().stop().destroy();
        // The channel SDK logs initApplication from application start-up, then each lifecycle call
        // in order, including onNewIntent and onActivityResult.
        assertEquals("[initApplication, onStart, onResume, onPause, onStop, onRestart, onStart, onResume,"
                + " onNewIntent, onActivityResult, onPause, onStop, onDestroy]", calls("oppoSingleChannelSdk"));
        // The analytics tag sees only start plus the resume and pause pairs; stop, restart and
        // destroy are not forwarded to it.
        assertEquals("[start, onResume, onPause, onResume, onPause]", calls("AppLog"));
    }

    /**
     * Joins the first word of each message logged under the tag, so messages "onStart a" and
     * "onStop" give "[onStart, onStop]". The opening bracket is added with the first item, so a
     * tag with no messages yields only "]".
     */
    private static String calls(String tag) {
        StringBuilder s = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            s.append(s.length() == 0 ? "[" : ", ").append(item.msg.split(" ")[0]);
        }
        return s.append("]").toString();
    }
}
