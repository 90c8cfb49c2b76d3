/*
 * Holds the game's channel SDK and ad SDK state in one shared instance and drives both.
 * initApplication has to run first: it stores the Application that initAdSdk needs, initializes
 * the channel SDK with aid and starts the ad SDK. init then stores the activity and starts channel
 * init. On the OPPO channel it also asks for ad permissions, and the result comes back through
 * onRequestPermissionsResult. The reward ad is kept in one field: loadAd requests an ad when the
 * field is empty, and showVideoAd shows it once, clears it and requests the next.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.adbase.bean.ZjRewardAdParams;
import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;
import com.ss.unifysdk.usdk.ZjSdkApi;

import java.util.List;

public class OneSdk {
    public static final String TAG = "WuShuang";
    private static OneSdk mInstace = null;
    /**
     * Request code used by checkAdSdkInit and matched in onRequestPermissionsResult.
     */
    private static final int CODE_REQ_AD_PERMISSION = 10001;
    /**
     * Passed unchanged to ZjSdkApi.initApplication.
     */
    private static String aid = "bxh8S2o/dwI+CXwBMRIoF2RZdVVDDX1GdFB4B3sPI0s2SXhYaAVqRCYReUZPRyxTJHN3ASotdwwnOC1tI182GiwC";

    /**
     * Typed as Context, but most methods cast it to Activity, so init must receive an Activity or
     * those casts throw ClassCastException.
     */
    Context mainActivity = null;
    private Application application = null;
    public OneSdk(){}

    /**
     * Example: if getOppoRewardScene returns OPPO_REWARD_SCENE_LAUNCH_APP, a long toast says that
     * launching the app earns the reward. A value that matches none of the three constants shows
     * nothing.
     */
    private void oppoTips(ZjRewardVideoAd zjRewardVideoAd) {
        int rewardScene = zjRewardVideoAd.getOppoRewardScene();
        if (rewardScene == ZjRewardVideoAd.OPPO_REWARD_SCENE_INSTALL_COMPLETE) {
            Toast.makeText(mainActivity, "安装成功就可以获得奖励了", Toast.LENGTH_LONG).show();
        } else if (rewardScene == ZjRewardVideoAd.OPPO_REWARD_SCENE_LAUNCH_APP) {
            Toast.makeText(mainActivity, "启动app就可以获得奖励了", Toast.LENGTH_LONG).show();
        } else if (rewardScene == ZjRewardVideoAd.OPPO_REWARD_SCENE_PLAY_COMPLETE) {
            Toast.makeText(mainActivity, "播放完成就可以获得奖励了", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creates the instance lazily and without a lock. FattoyPlatforms, the Runnable tasks and the
     * callbacks all share the object this returns.
     */
    public static OneSdk getInstance() {
        if (mInstace == null) {
            mInstace = new OneSdk();
        }

        return mInstace;
    }

    /* SDK是否启动完成 */
    public boolean isSdkInited = false;

    public void init(Context activity) {
        mainActivity = activity;

        Log.e(TAG,"One sdk start init");


        ZjSdkApi.getInstance().init((Activity) mainActivity, new InitCallback(this));
        // Runs right after channel init is started, without waiting for InitCallback.
        checkAdSdkInit();
    }

    public void initApplication(Application application) {
        this.application = application;

        ZjSdkApi.getInstance().initApplication(application, aid);
        // Starts the ad SDK on every channel. On OPPO, checkAdSdkInit later skips its work if this
        // init already succeeded.
        initAdSdk();
    }


    public void checkAdSdkInit() {
        if (AdPermissionHelper.isOppoChannel(mainActivity)) {

            if (!ZjAdApi.getInstance().isInitSuccess()) {

                List neededPermissions = AdPermissionHelper.getAdNeedRequestPermissions(mainActivity);


                if (neededPermissions.isEmpty()) {
                    initAdSdk();
                } else {
                    // The raw List is copied into a String[] because requestPermissions takes an
                    // array.
                    String[] permissions = new String[neededPermissions.size()];
                    for (int i = 0; i < neededPermissions.size(); i++) {
                        permissions[i] = (String) neededPermissions.get(i);
                    }

                    // Below API 23 nothing is requested here, and initAdSdk is not called on this
                    // path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ActivityCompat.requestPermissions((Activity) mainActivity, permissions, CODE_REQ_AD_PERMISSION);
                    }
                }
            }

        }

    }

    public void initAdSdk() {
        // Uses the field set by initApplication. If this runs before that call, the Application
        // passed is null.
        ZjAdApi.getInstance().init(application, new AdSdkInitListener(this));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result goes to the channel SDK first, whatever the request code. Other codes get
        // no further handling here.
        ZjSdkApi.getInstance().onRequestPermissionsResult((Activity) mainActivity, requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE_REQ_AD_PERMISSION:
                // When shouldJumpSetting is true the user is sent to this app's settings page.
                // Otherwise the ad SDK is initialized, even if a permission was denied.
                if (AdPermissionHelper.shouldJumpSetting((Activity) mainActivity)) {
                    // 权限被拒绝，需要前往设置打开
                    Toast.makeText(mainActivity, "请在设置打开READ_PHONE_STATE和WRITE_EXTERNAL_STORAGE权限，否则可能会导致广告功能异常", Toast.LENGTH_LONG).show();
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", mainActivity.getApplicationContext().getPackageName(), null));
                        mainActivity.startActivity(intent);
                    } catch (Throwable e) {
                    }
                } else {
                    initAdSdk();
                }
                break;
        }
    }

    public void autoLogin() {
        ZjSdkApi.getInstance().login((Activity) mainActivity, new LoginCallback(this));
    }

    public void bindAccount() {
        if (ZjSdkApi.getInstance().hasBindRole()) {
            return;
        }
        // openId starts as null, so binding before anything assigns it passes null.
        ZjSdkApi.getInstance().bindRole((Activity) mainActivity, openId, new BindAccountCallback(this));
    }

    public void exitGame() {
        ZjSdkApi.getInstance().exit((Activity) mainActivity, new ExitCallback(this));
    }

    String openId = null;

    public String getOpenId() {
        return openId;
    }


    public String getChannelId() {
        return ZjSdkApi.getInstance().getChannelId(mainActivity);
    }


    /**
     * Holds at most one ready reward ad. While it is non-null, isVideoLoaded reports 1 and loadAd
     * requests nothing.
     */
    ZjRewardVideoAd zjRewardVideoAd = null;

    public void loadAd() {
        if(zjRewardVideoAd != null) {
            Log.e(TAG,"Ad already loaded!");
            return;
        }
        Log.e(TAG,"Start load ad...");

        ZjRewardAdParams zjRewardAdParams = new ZjRewardAdParams("reward_v");
        zjRewardAdParams.context = (Activity) mainActivity;

        zjRewardAdParams.supDeekLink = true;
        zjRewardAdParams.videoPlayOrientation = ZjRewardAdParams.ORIENTATION_VERTICAL;
        // Reward data sent with the request: an amount of 3 and a display name.
        zjRewardAdParams.rewardAmount = 3;
        zjRewardAdParams.rewardName = "金币";

        ZjAdApi.getInstance().loadRewardVideo(zjRewardAdParams, new RewardVideoAdListener(this));
    }

    public int isVideoLoaded() {
        if (zjRewardVideoAd == null) {
            return 0;
        }

        return 1;
    }

    public void showVideoAd(String placement) {
        if(zjRewardVideoAd == null) {
            return;
        }

        oppoTips(zjRewardVideoAd);
        // The callback is attached before show, so events from the start of playback reach it.
        zjRewardVideoAd.setInteractionCallback(new RewardVideoInteractionCallback(this));
        zjRewardVideoAd.show((Activity) mainActivity);
        // Cleared before loadAd, because loadAd returns early while the field is non-null. Without
        // this step no new ad would be requested.
        zjRewardVideoAd = null;
        loadAd();
    }

    public void moreGame() {
        if(!ZjSdkApi.getInstance().isOppoLeisureChannel()) {
            return;
        }

        ZjSdkApi.getInstance().jumpOppoLeisureSubject();
    }

    public boolean isVisitor() {
        // A visitor is a player for whom the channel reports no bound role.
        return !ZjSdkApi.getInstance().hasBindRole();
    }
}
