/*
 * Stores, for each order id, a JSON record of cpOrder and ext in the SharedPreferences file named
 * by prefsName, opened through PrefsHelper. Saving overwrites any record for that id. Removing
 * returns the stored cpOrder before deleting it.
 */
package sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class CpOrderStore {
    public static String prefsName = "zj_cp_orders";

    public CpOrderStore() {
    }

    public static String getCpOrder(String orderId) {
        PrefsHelper prefsObj = PrefsHelper.getInstance(prefsName, Context.MODE_PRIVATE);
        SharedPreferences pres = prefsObj.prefs;
        // A missing id yields "", which JSONObject rejects, so the method returns ""; a record
        // without cpOrder also gives "" through optString.
        String value = pres.getString(orderId, "");

        try {
            JSONObject jsonObject = new JSONObject(value);
            return jsonObject.optString("cpOrder");
        } catch (Exception e) {
            return "";
        }
    }

    public static void saveCpOrder(String orderId, String cpOrder, String ext) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cpOrder", cpOrder);
            jsonObject.put("ext", ext);
        } catch (Exception e) {
        }

        PrefsHelper prefsObj = PrefsHelper.getInstance(prefsName, Context.MODE_PRIVATE);
        SharedPreferences pres = prefsObj.prefs;
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following getCpOrder sees the new value.
        pres.edit().putString(orderId, jsonObject.toString()).apply();
    }

    public static String removeCpOrder(String orderId) {
        String result = getCpOrder(orderId);
        PrefsHelper prefsObj = PrefsHelper.getInstance(prefsName, Context.MODE_PRIVATE);
        SharedPreferences pres = prefsObj.prefs;
        pres.edit().remove(orderId).apply();
        return result;
    }
}
