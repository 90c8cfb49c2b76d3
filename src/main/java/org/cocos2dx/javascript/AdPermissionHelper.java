/*
 * Works out which runtime permissions the ad SDK still needs, and whether the user should be sent
 * to system settings, only when the channel id is "oppo". Each call reads the channel id from the
 * shared ZjSdkApi instance. OneSdk calls getAdNeedRequestPermissions before it requests
 * permissions and shouldJumpSetting when the result arrives.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.ss.unifysdk.usdk.ZjSdkApi;

import java.util.ArrayList;
import java.util.List;

public class AdPermissionHelper {

    private static final String[] OPPO_AD_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Context.checkSelfPermission exists only from API 23, so older devices use
     * checkCallingOrSelfPermission.
     */
    private static boolean checkPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Non-OPPO channels always get an empty list, whatever the grant state, and the list holds
     * permission name Strings in array order.
     */
    public static List getAdNeedRequestPermissions(Context context) {
        List deniedPermissions = new ArrayList();

        if (isOppoChannel(context)) {
            for (String permission : OPPO_AD_PERMISSIONS) {
                if (!checkPermission(context, permission)) {
                    deniedPermissions.add(permission);
                }
            }
        }

        return deniedPermissions;
    }

    public static boolean isOppoChannel(Context context) {
        boolean result = false;

        String channelId = ZjSdkApi.getInstance().getChannelId(context);
        // TextUtils.equals accepts null, so a null channel id gives false.
        if (TextUtils.equals("oppo", channelId)) {
            result = true;
        }

        return result;
    }


    public static boolean shouldJumpSetting(Activity activity) {
        if (!isOppoChannel(activity)) {
            return false;
        }

        // If either permission wants a rationale the result is false. Android also reports no
        // rationale when a permission is already granted.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }

        return true;
    }

}
