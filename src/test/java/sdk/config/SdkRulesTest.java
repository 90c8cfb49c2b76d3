/*
 * Checks SDK helper rules on a Robolectric application: the per-key click throttle, the channel
 * name mapping and the services config chosen from it, the PrefsHelper file name, the InnerApi
 * order store kept per open id, and the decoding done by transform.
 */
package sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ss.unifysdk.common.inter.InnerApi;

import org.cocos2dx.javascript.AppTestCase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;
import java.util.Collections;

public class SdkRulesTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void clickThrottleWindow() {
        ClickThrottle pay = ClickThrottle.getInstance("pay");
        assertFalse(pay.isThrottled());
        // An age of 400 ms still throttles and 500 ms does not; a throttled call keeps
        // lastCallTime as set, and the login key has its own instance and clock.
        long last = pay.lastCallTime = System.currentTimeMillis() - 400;
        assertTrue(pay.isThrottled());
        assertEquals(last, pay.lastCallTime);
        assertFalse(ClickThrottle.getInstance("login").isThrottled());
        pay.lastCallTime = System.currentTimeMillis() - 500;
        assertFalse(pay.isThrottled());
    }

    @Test
    public void channelMappingAndServicesConfig() {
        // With channelId null the name comes out as oppo, yet channelId is filled in as
        // oppoSingle.
        SdkConfig.channelId = null;
        assertEquals("oppo", SdkConfig.getChannelName(context));
        assertEquals("oppoSingle", SdkConfig.channelId);
        SdkConfig.channelId = "huawei";
        assertEquals("huawei", SdkConfig.getChannelName(context));
        SdkConfig.applogId = "id";
        SdkConfig.applogChannel = "ch";
        // For huawei loading gives false and leaves the applog values alone; only oppoSingle loads
        // them.
        assertFalse(SdkConfig.loadServicesConfig(context));
        assertEquals("id ch", SdkConfig.applogId + " " + SdkConfig.applogChannel);
        SdkConfig.channelId = "oppoSingle";
        assertTrue(SdkConfig.loadServicesConfig(context));
        assertEquals("160247 oppo", SdkConfig.applogId + " " + SdkConfig.applogChannel);
    }

    @Test
    public void blankPrefsNameIsTheDefaultFile() {
        // Null and blank names both open ZjUnifySdkSpUtils, while a name with text, spaces and
        // all, opens another file.
        PrefsHelper.getInstance(null, 0).prefs.edit().putString("k", "v").commit();
        assertEquals("v", PrefsHelper.getInstance("  ", 0).prefs.getString("k", null));
        assertEquals("v", context.getSharedPreferences("ZjUnifySdkSpUtils", 0).getString("k", null));
        assertNull(PrefsHelper.getInstance(" x ", 0).prefs.getString("k", null));
    }

    @Test
    public void ordersAreKeptPerOpenId() {
        InnerApi api = InnerApi.getInstance();
        // Orders live under the installed open id: under u2, getCpOrder gives an empty string and
        // getAllOrders an empty map, and switching back restores the u1 orders.
        api.installOpenId("u1");
        api.save("o1", "cp1");
        api.save("o2", "cp2", "ext");
        api.save("o3", "cp3");
        assertEquals("u1 cp1 true", api.getOpenId() + " " + api.getCpOrder("o1") + " " + api.hasOrder("o2"));
        api.installOpenId("u2");
        assertEquals(" false {}", api.getCpOrder("o1") + " " + api.hasOrder("o1") + " " + api.getAllOrders());
        api.installOpenId("u1");
        assertEquals("cp1", api.getCpOrderAndRemove("o1"));
        // removeCpOrderId matches the cp order value, so o2 goes and only o3 stays.
        api.removeCpOrderId("cp2");
        assertEquals(Collections.singletonMap("o3", "cp3"), api.getAllOrders());
        assertEquals("cp3", api.remove("o3"));
        assertFalse(api.hasOrder("o3"));
    }

    @Test
    public void transformDecodesMageIds() {
        String id = "GPA.3371-2024_ab";
        byte[] bytes = id.getBytes();
        // Builds the input transform expects: bytes XORed with 'a' at even and 'b' at odd
        // positions, Base64 encoded and prefixed with mage_; an unprefixed id passes through
        // unchanged.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= i % 2 == 0 ? 'a' : 'b';
        }
        InnerApi api = InnerApi.getInstance();
        assertEquals(id, api.transform("mage_" + Base64.getEncoder().encodeToString(bytes)));
        assertEquals(id, api.transform(id));
        assertNull(api.transform(null));
    }
}
