/*
 * Caches one SharedPreferences wrapper per file name in a static map, opened through the context
 * from GlobalApplicationHolder. getInstance normalizes the name, then looks up the helper or
 * creates it under a class lock.
 */
package sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.unifysdk.common.application.GlobalApplicationHolder;

import java.util.HashMap;
import java.util.Map;

public final class PrefsHelper {
    public SharedPreferences prefs;
    public static final Map instances = new HashMap();

    public PrefsHelper(String name, int mode) {
        this.prefs = GlobalApplicationHolder.getContext().getSharedPreferences(name, mode);
    }

    public static PrefsHelper getInstance(String name, int mode) {
        // A null or all-whitespace name falls back to the default file
        boolean blank = true;
        if (name != null) {
            int length = name.length();
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(name.charAt(i))) {
                    blank = false;
                    break;
                }
            }
        }
        if (blank) {
            name = "ZjUnifySdkSpUtils";
        }

        // The first mode passed for a name is kept; later calls with another mode get the cached
        // helper. The lookup is repeated inside the lock so two threads racing on a new name
        // create only one helper.
        PrefsHelper helper = (PrefsHelper)instances.get(name);
        if (helper == null) {
            synchronized(PrefsHelper.class) {
                helper = (PrefsHelper)instances.get(name);
                if (helper == null) {
                    helper = new PrefsHelper(name, mode);
                    instances.put(name, helper);
                }
            }
        }

        return helper;
    }

    /**
     * An empty name counts as blank, so this returns the helper for the fallback file.
     */
    public static PrefsHelper getDefault() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    public Map<String, ?> getAll() {
        return this.prefs.getAll();
    }

    public void removeKey(String key) {
        this.prefs.edit().remove(key).apply();
    }
}
