/*
 * Keeps order records for each user on top of CpOrderStore and PrefsHelper, and reads a serialized
 * role record. installOpenId stores the open id in a shared static field and points
 * CpOrderStore.prefsName at a preferences file named after it. Every order method then reads or
 * writes the file chosen by the latest installOpenId call. getAllOrders expects each stored value
 * to be JSON text with a cpOrder field. transform turns ids that carry the mage_ prefix back into
 * plain text with Base64 and an alternating XOR.
 */
package com.ss.unifysdk.base.inner;

import sdk.util.text.format.StringHelper;
import sdk.config.CpOrderStore;
import sdk.config.PrefsHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.ss.unifysdk.common.SSKeep;
import com.ss.unifysdk.common.cp.bean.RoleParam;
import com.ss.unifysdk.common.inter.InnerApi;
import com.ss.unifysdk.common.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SSKeep
public class InnerImpl extends InnerApi {

    /**
     * Empty until installOpenId runs; because it is static, all instances share it.
     */
    public static String sOpenId = "";

    @Override
    public void installOpenId(String openId) {
        sOpenId = openId;
        // For example, openId "u1" selects file "zj_cp_orders_u1". Orders saved under one id are
        // not seen after another id is installed.
        CpOrderStore.prefsName = StringHelper.concat("zj_cp_orders_", openId);
    }

    @Override
    public Map getAllOrders() {
        Map<String, String> orders = new HashMap<>();
        PrefsHelper orderPrefs = PrefsHelper.getInstance(CpOrderStore.prefsName, Context.MODE_PRIVATE);
        // Each key maps to the cpOrder field of its value. A value that is null, not JSON, or
        // lacks cpOrder throws inside the try, and that key is left out of the map.
        for (Map.Entry<String, ?> stringEntry : orderPrefs.getAll().entrySet()) {
            String key = stringEntry.getKey();
            try {
                orders.put(key, new JSONObject(stringEntry.getValue().toString()).getString("cpOrder"));
            } catch (Exception e) {
            }
        }
        return orders;
    }

    @Override
    public String getCpOrder(String orderId) {
        return CpOrderStore.getCpOrder(orderId);
    }

    @Override
    public String getCpOrderAndRemove(String orderId) {
        // Reads through CpOrderStore, then deletes the key directly in the same preferences file.
        String cpOrder = CpOrderStore.getCpOrder(orderId);
        PrefsHelper.getInstance(CpOrderStore.prefsName, Context.MODE_PRIVATE).removeKey(orderId);
        return cpOrder;
    }

    @Override
    public String getOpenId() {
        return sOpenId;
    }

    @Override
    public RoleParam getRoleParam() {
        // An empty or absent role_info skips decoding and returns null.
        String roleInfo = PrefsHelper.getDefault().prefs.getString("role_info", "");//rolesharedprefkey
        ObjectInputStream ois = null;
        Object info = null;
        if (!TextUtils.isEmpty(roleInfo)) {
            try {
                // The stored text is Base64 of a Java-serialized object. Any decode or read
                // failure is logged and leaves info null.
                ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(roleInfo, Base64.DEFAULT)));
                info = ois.readObject();
            } catch (Exception e) {
                LogUtil.e("unserialize: " + e.getMessage());
            } finally {
                try {
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                }
            }
        }
        // The cast sits outside the try, so a stored object of another type throws
        // ClassCastException to the caller.
        return (RoleParam) info;
    }

    @Override
    public boolean hasOrder(String cpOrderId) {
        PrefsHelper orderPrefs = PrefsHelper.getInstance(CpOrderStore.prefsName, Context.MODE_PRIVATE);
        // Tests only that the key is present; the value is not parsed.
        return orderPrefs.prefs.contains(cpOrderId);
    }

    @Override
    public String remove(String cpOrderId) {
        return CpOrderStore.removeCpOrder(cpOrderId);
    }

    @Override
    public void removeCpOrderId(String cpOrder) {
        PrefsHelper orderPrefs = PrefsHelper.getInstance(CpOrderStore.prefsName, Context.MODE_PRIVATE);
        // Stops at the first entry whose stored cpOrder equals cpOrder. Entries with a null key or
        // value met before that point are removed along the way.
        for (Map.Entry<String, ?> stringEntry : orderPrefs.getAll().entrySet()) {
            if(stringEntry.getValue() == null || stringEntry.getKey() == null) {
                CpOrderStore.removeCpOrder(stringEntry.getKey());
                continue;
            }
            // TextUtils.equals treats two nulls as equal, so a null cpOrder matches the first
            // entry whose lookup returns null.
            if(TextUtils.equals(CpOrderStore.getCpOrder(stringEntry.getKey()), cpOrder)) {
                CpOrderStore.removeCpOrder(stringEntry.getKey());
                return;
            }
        }
    }

    @Override
    public void save(String cpOrderId, String cpOrder) {
        // Delegates with an empty extras string.
        CpOrderStore.saveCpOrder(cpOrderId, cpOrder, "");
    }

    @Override
    public void save(String cpOrderId, String cpOrder, String extras) {
        CpOrderStore.saveCpOrder(cpOrderId, cpOrder, extras);
    }

    public final String simpleXorDecrypt(String encoded) {
        // Base64-decodes, then undoes the XOR. Because XOR is its own inverse, xorEncrypt works in
        // both directions. A null argument throws.
        return xorEncrypt(new String(Base64.decode(encoded.getBytes(), Base64.DEFAULT)));
    }

    private String xorEncrypt(String str) {
        // getBytes and new String use the platform default charset, so only text that survives
        // that round trip comes back unchanged.
        byte[] bytes = str.getBytes();
        for (int i = 0, length = bytes.length; i < length; i++) {
            // Even indexes are XORed with 'a' (0x61) and odd ones with 'b' (0x62). For example,
            // "cc" becomes 0x02 0x01, and applying the function again restores "cc".
            if (i % 2 == 0) {
                bytes[i] = (byte) (bytes[i] ^ 'a');
            } else {
                bytes[i] = (byte) (bytes[i] ^ 'b');
            }
        }
        return new String(bytes);
    }

    @Override
    public String transform(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return orderId;
        }
        if (!orderId.startsWith("mage_")) {
            return orderId;
        }
        // replaceFirst takes a regex, but mage_ has no special characters, so only the leading
        // prefix is dropped. For example, "mage_X" decrypts "X".
        return simpleXorDecrypt(orderId.replaceFirst("mage_", ""));
    }

}
