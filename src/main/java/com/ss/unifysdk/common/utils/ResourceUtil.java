/*
 * Looks resources up by name at run time through getIdentifier in the app's own package, where an
 * id of 0 means no match.
 */
package com.ss.unifysdk.common.utils;

import android.content.Context;

public class ResourceUtil {

    /**
     * Reads a string resource of the app by its name; "" when there is none.
     */
    public static String findStringByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
