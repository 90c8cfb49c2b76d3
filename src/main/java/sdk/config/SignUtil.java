/*
 * Signs a parameter map. Entries are joined as key=value pairs separated by &, in the TreeMap's
 * key order, with values percent-encoded as UTF-8. The text is then run through HmacMD5 with the
 * secret, giving a hex string.
 */
package sdk.config;

import com.ss.unifysdk.common.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.Key;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {
    public SignUtil() {
    }

    public static String createSign(TreeMap treeMap, String secret) {
        StringBuilder content = new StringBuilder();
        Iterator entries = treeMap.entrySet().iterator();

        String value;
        while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            content.append(entry.getKey());
            content.append("=");
            String raw = entry.getValue() == null ? null : entry.getValue().toString();
            if (raw != null) {
                try {
                    // Spaces become %20, and * and ~ are escaped, e.g. {a="x y", b="1"} gives
                    // a=x%20y&b=1. A null value is written as the text null.
                    value = URLEncoder.encode(raw, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("~", "%7E");
                } catch (UnsupportedEncodingException e) {
                    value = null;
                }
            } else {
                value = null;
            }

            content.append(value);
            content.append("&");
        }

        // The map needs at least one entry; with none, this deleteCharAt(-1) throws outside the
        // try block.
        content.deleteCharAt(content.length() - 1);
        value = content.toString();
        LogUtil.i("createSign:content " + value);

        try {
            // getBytes uses the platform default charset for both text and key; any failure here,
            // including a null secret, returns "".
            byte[] data = value.getBytes();
            byte[] secretBytes = secret.getBytes();
            String MAC_MD5_ALGORITHM = "HmacMD5";
            Mac mac = Mac.getInstance(MAC_MD5_ALGORITHM);
            Key secretKey = new SecretKeySpec(secretBytes, MAC_MD5_ALGORITHM);
            mac.init(secretKey);
            mac.update(data);
            byte[] result = mac.doFinal();
            String merchantSig = HexUtils.toHex(result, false);
            LogUtil.i("createSign:Result " + merchantSig);
            return merchantSig;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
