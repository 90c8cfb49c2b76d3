/*
 * Per-name throttle that rejects a call coming less than 500 ms after the last accepted call under
 * the same name.
 */
package sdk.config;

import java.util.HashMap;

public class ClickThrottle {
    public static HashMap instances = new HashMap();
    public long lastCallTime;

    public ClickThrottle() {
    }

    public static ClickThrottle getInstance(String name) {
        if (!instances.containsKey(name)) {
            instances.put(name, new ClickThrottle());
        }

        return (ClickThrottle)instances.get(name);
    }

    public boolean isThrottled() {
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - this.lastCallTime;
        boolean throttled;
        // Rejected calls leave lastCallTime unchanged, so the window counts from the last accepted
        // call. For example, a call at 1000 is accepted, one at 1300 is rejected, and one at 1600
        // is accepted. A zero difference is accepted.
        if (0L < duration && duration < 500L) {
            throttled = true;
        } else {
            this.lastCallTime = currentTime;
            throttled = false;
        }

        return throttled;
    }
}
