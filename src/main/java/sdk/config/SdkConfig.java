/*
 * Holds SDK settings in static fields and fills applogId and applogChannel from a per-channel
 * asset file. The channel id comes from a string resource named channelId and is cached after the
 * first non-empty lookup. getChannelName maps that id to the asset prefix. parseJson accepts
 * either plain JSON or text that ConfigReader.decode turns into JSON.
 */
package sdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.ss.unifysdk.common.utils.LogUtil;
import com.ss.unifysdk.common.utils.ResourceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {
    public static String applogId = "YOUR_APPLOG_ID";
    public static String applogChannel = "normal";
    public static String channelId;
    public static String mediaSource;
    public static String secret;
    public static String customChannel;

    public SdkConfig() {
    }

    public static String getChannel() {
        // customChannel wins when non-empty; otherwise secret is returned, even when it is empty
        // or null.
        return !TextUtils.isEmpty(customChannel) ? customChannel : secret;
    }

    public static String getChannelId(Context context) {
        // Only an empty cache triggers the resource lookup, so a null or empty result is looked up
        // again on the next call.
        return !TextUtils.isEmpty(channelId) ? channelId : (channelId = ResourceUtil.findStringByName(context, "channelId"));
    }

    public static JSONObject parseJson(String json) throws JSONException {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            // Not plain JSON: decode the config text first
            String s = ConfigReader.decode(json);
            LogUtil.d("解析sdk参数成功： " + s);
            // If the decoded text is still not JSON, this throws JSONException to the caller.
            return new JSONObject(s);
        }
    }

    public static String getChannelName(Context context) {
        String channelId = getChannelId(context);
        // "oppoSingle" shares the "oppo" asset; any other id is used as it is.
        if ("oppoSingle".equals(channelId)) {
            channelId = "oppo";
        }

        return channelId;
    }

    public static boolean loadServicesConfig(Context context) {
        InputStream inputStream = null;

        try {
            String channelName = getChannelName(context);
            // Channel "oppo" reads the asset oppo-bd-sdk-services.json.
            inputStream = context.getAssets().open(channelName + "-bd-sdk-services.json");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[8192];

            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                byteArrayOutputStream.write(bytes, 0, len);
            }

            String json = byteArrayOutputStream.toString("UTF-8");
            JSONObject jsonObject = parseJson(json);
            // optString gives "" for a missing key, replacing the defaults. On any exception both
            // fields keep their earlier values and false is returned.
            applogId = jsonObject.optString("applogId");
            applogChannel = jsonObject.optString("applogChannel");
            return true;
        } catch (Exception e) {
            LogUtil.e("聚合sdk参数初始化失败=======================》");
            e.printStackTrace();
            LogUtil.e("聚合sdk参数初始化失败《=======================");
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
