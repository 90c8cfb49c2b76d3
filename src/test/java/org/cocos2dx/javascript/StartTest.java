/*
 * Checks that application start-up alone loads SdkConfig and picks the channel class, and that
 * launching AppActivity then inits OneSdk and emits exactly one SDK_INIT_COMPLETE event.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.unifysdk.usdk.ZjSdkApi;

import org.junit.Test;

import sdk.config.SdkConfig;

public class StartTest extends AppTestCase {

    @Test
    public void applicationAndActivityStartTheSdk() throws Exception {
        // GameApplication ran initApplication: the config, the services asset and the channel class
        assertEquals("10086", SdkConfig.mediaSource);
        assertEquals("oppo", SdkConfig.applogChannel);
        assertTrue(ZjSdkApi.getInstance().isOppoLeisureChannel());
        launch();
        assertTrue(OneSdk.getInstance().isSdkInited);
        // Exactly one event, so the launch sends nothing else to JS.
        assertEquals("[GlobalEvent.emit('SDK_INIT_COMPLETE', ' Success');]", jsEvents().toString());
    }
}
