/*
 * Exposes static methods that connect the game's script layer to Android and OneSdk. init stores
 * the AppActivity that most other methods use, so it has to run first, and before then those
 * methods throw NullPointerException. Calls that drive the SDK or UI are posted to the UI thread
 * as small Runnable tasks. Events for the script side are built as GlobalEvent.emit strings and
 * run on the GL thread through EvalStringTask.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class FattoyPlatforms {
    public static final String TAG = "WuShuang";
    /**
     * Shared static reference read by this class and by CopySuccessToast.
     */
    public static AppActivity mActivity = null;

    public static void init(AppActivity activity) {
        FattoyPlatforms.mActivity = activity;
    }

    /**
     * 退出游戏
     */
    public static void exitGame() {
        // finish runs before killProcess so the activity starts closing, then the process ends at
        // once.
        mActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 显示更多游戏
     */
    public static void moreGame() {
        OneSdk.getInstance().moreGame();
    }

    /**
     * 打开应用商店
     */
    public static void jumpToAppStore() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=" + mActivity.getPackageName()));
        // Failures, such as no app that handles the market scheme, are ignored.
        try {
            mActivity.startActivity(i);
        } catch (Exception e) {

        }
    }

    /**
     * 自动登录
     */
    static public void autoLogin() {
        // Posting returns at once, and the login starts later on the UI thread. Loading and
        // showing ads follow the same pattern.
        mActivity.runOnUiThread(new AutoLoginTask());
    }

    /**
     * 加载广告
     */
    public static void loadVideoAd() {
        mActivity.runOnUiThread(new LoadAdTask());
    }

    /**
     * 显示广告
     */
    public static void showVideoAd(String placement) {
        mActivity.runOnUiThread(new ShowVideoAdTask(placement));
    }

    /**
     *  检查是否加载好广告
     */
    public static int isVideoLoaded() {
        return OneSdk.getInstance().isVideoLoaded();
    }

    /**
     * 获取渠道Id
     */
    public static String getChannelId() {
        return OneSdk.getInstance().getChannelId();
    }

    /**
     *  获取当前的openId
     */
    public static String getOpenId() {
        return OneSdk.getInstance().getOpenId();
    }

     /**
     * 换账户
     */
    public static void changeAccount() {}
      /**
     * 获取当前应用版本
     */
    public static String getVersionName() {
        // A fixed string, not read from the installed package.
        return "1.4.0";
    }
    /*
    *  发送消息到JS
    * */
    public static void diapatchEventToJs(final String eventName) {
        // For eventName ON_PRESSED_BACK the script is GlobalEvent.emit('ON_PRESSED_BACK'), with no
        // second argument.
        final String arg = "GlobalEvent.emit('"+eventName+"')";
        mActivity.runOnGLThread(new EvalStringTask(arg));
    }
    public static void diapatchEventToJs(final String eventName ,final String value) {
        // The value gets a leading space inside the quotes. For example, value "Fail" becomes
        // GlobalEvent.emit('X', ' Fail');.
        final String arg = "GlobalEvent.emit('"+eventName+"', ' "+value+"');";
        mActivity.runOnGLThread(new EvalStringTask(arg));
    }
    public static void diapatchEventToJs(final String eventName ,final Integer value) {
        // Same format as the String overload. A null Integer is written as the text null, for
        // example ' null'.
        final String arg = "GlobalEvent.emit('"+eventName+"', ' "+value+"');";
        mActivity.runOnGLThread(new EvalStringTask(arg));
    }
    /*
    *  通过qq群的key加群
    * */
    public static void joinGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"+key));

        try {
            mActivity.startActivity(intent);
        } catch (Exception e) {

        }

    }

    public static void bindAccount() {}

    public static boolean isGuestAccount() {return false;}

    /**
     * 获取 Sdk是否初始化完成
     */
    public static boolean isSdkInited() {
        // Reads OneSdk's flag directly, so it stays false until InitCallback.onInitSuccess sets
        // it.
        return OneSdk.getInstance().isSdkInited;
    }

    /*
    *  获取deviceId
    * */
    public static String getDeviceId() {
        return "";
    }

    public static void onBackPressed() {
        diapatchEventToJs("ON_PRESSED_BACK");
    }


    public static void log(String info) {
        // Logged at error level under TAG with a JsLog: prefix.
        Log.e(TAG, "JsLog:"+info);

    }

    public static void copyContentToClipboard(String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The clip is set on the calling thread, and only the toast is posted to the UI thread.
        mActivity.runOnUiThread(new CopySuccessToast());
    }

}
