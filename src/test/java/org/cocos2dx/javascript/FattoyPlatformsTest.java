/*
 * Checks FattoyPlatforms' static bridge methods once AppActivity is running: how events are
 * formatted for JS, logging, the account and device getters, and the intents and toast behind the
 * app store, group join and clipboard calls. Every call is synchronous except event delivery,
 * which jsEvents flushes by idling the main looper.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class FattoyPlatformsTest extends AppTestCase {

    @Test
    public void eventsLogAndAnswersToJs() {
        // False before launch and true after, so SDK init happens in the activity's start path,
        // not at application start.
        assertFalse(FattoyPlatforms.isSdkInited());
        launch();
        // A name alone gives "GlobalEvent.emit('A')" with no semicolon. With a value it gives
        // "GlobalEvent.emit('B', ' x');": the value follows a space inside the quotes, and 5
        // becomes ' 5'.
        FattoyPlatforms.diapatchEventToJs("A");
        FattoyPlatforms.diapatchEventToJs("B", "x");
        FattoyPlatforms.diapatchEventToJs("C", 5);
        FattoyPlatforms.onBackPressed();
        FattoyPlatforms.log("hi");
        assertEquals(Arrays.asList("GlobalEvent.emit('SDK_INIT_COMPLETE', ' Success');", "GlobalEvent.emit('A')",
                "GlobalEvent.emit('B', ' x');", "GlobalEvent.emit('C', ' 5');", "GlobalEvent.emit('ON_PRESSED_BACK')"),
                jsEvents());
        // log() writes at ERROR level under FattoyPlatforms.TAG, with the text prefixed by
        // "JsLog:".
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(FattoyPlatforms.TAG);
        ShadowLog.LogItem last = logs.get(logs.size() - 1);
        assertEquals(Log.ERROR + " JsLog:hi", last.type + " " + last.msg);

        // "oppo" here comes from the configuration loaded at start-up, since this test sets no
        // channel id.
        assertEquals("oppo", FattoyPlatforms.getChannelId());
        // Null because no login has run in this test.
        assertNull(FattoyPlatforms.getOpenId());
        assertTrue(FattoyPlatforms.isSdkInited());
        assertEquals("1.4.0", FattoyPlatforms.getVersionName());
        assertEquals("", FattoyPlatforms.getDeviceId());
        assertFalse(FattoyPlatforms.isGuestAccount());
    }

    @Test
    public void storeGroupAndClipboard() {
        AppActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        FattoyPlatforms.jumpToAppStore();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is a VIEW intent on the market scheme with this app's package id.
        assertEquals("market://details?id=org.cocos2dx.javascript", store.getDataString());
        // The group key appears URL-encoded at the end of the query as k=K1.
        FattoyPlatforms.joinGroup("K1");
        assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp"
                + "%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DK1", shadow.getNextStartedActivity().getDataString());

        FattoyPlatforms.copyContentToClipboard("code-42");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-42", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
