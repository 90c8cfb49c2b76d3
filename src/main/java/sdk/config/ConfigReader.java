/*
 * Returns config JSON text. read hands back input that parses as a JSON object, and for anything
 * else it returns the whole bundled asset as UTF-8 text.
 */
package sdk.config;

import com.ss.unifysdk.common.application.GlobalApplicationHolder;
import com.ss.unifysdk.common.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Reads the SDK's config. Encoded config text is never decoded: the app's config then comes from
 * the plain settings file zj_config.json in the assets.
 */
public class ConfigReader {

    public static String read(String configData) {
        try {
            // The parse only tests the text and drops the parsed object. A JSON array or malformed
            // text throws here and falls through to the asset.
            new JSONObject(configData);
            return configData;
        } catch (Exception e) {
            LogUtil.d("配置不是明文json，读取 zj_config.json");
        }
        InputStream inputStream = null;
        try {
            inputStream = GlobalApplicationHolder.getContext().getAssets().open("zj_config.json");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Reads in 8 KB chunks into memory until read returns -1.
            byte[] bytes = new byte[8192];
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                byteArrayOutputStream.write(bytes, 0, len);
            }
            // Bytes are decoded only after the whole file is in, so a multi-byte UTF-8 character
            // split across two chunks stays intact.
            return byteArrayOutputStream.toString("UTF-8");
        } catch (Exception e) {
            LogUtil.e("读取 zj_config.json 失败: " + e.getMessage());
            // Any failure, including a missing asset or an uninitialised GlobalApplicationHolder,
            // yields an empty string instead of an exception.
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Decodes nothing: the text comes back as it is.
     */
    public static String decode(String text) {
        return text;
    }
}
