/*
 * Adapts the ZjSdkApi calls to one channel-specific IChannelSdk that is picked at runtime.
 * initApplication must run first. It parses the config into SdkConfig, starts activity tracking,
 * builds channelSdk by reflection from the channel id, and then starts SdkBootstrap. Most other
 * methods hand their work to channelSdk. The callers' callbacks are kept in static fields, and
 * each new call of the matching method replaces the one stored before. login, logout and pay are
 * rate-limited through ClickThrottle, each under its own key. setUserData also saves the role data
 * to preferences as Base64-encoded Java serialization.
 */
package app.channel.sdk;

import sdk.config.ActivityHolder;
import sdk.config.ClickThrottle;
import sdk.config.ConfigReader;
import sdk.config.PrefsHelper;
import sdk.config.SdkConfig;
import app.channel.sdk.core.init.SdkBootstrap;
import app.channel.sdk.core.role.RoleInfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.applog.AppLog;
import com.ss.unifysdk.base.constant.ChannelEnum;
import com.ss.unifysdk.common.application.GlobalApplicationHolder;
import com.ss.unifysdk.common.cp.bean.PayParam;
import com.ss.unifysdk.common.cp.bean.RoleParam;
import com.ss.unifysdk.common.cp.callback.ZjAccountCallBack;
import com.ss.unifysdk.common.cp.callback.ZjBindSdkAccountCallBack;
import com.ss.unifysdk.common.cp.callback.ZjCheckRealNameCallBack;
import com.ss.unifysdk.common.cp.callback.ZjDoRealNameCallBack;
import com.ss.unifysdk.common.cp.callback.ZjExitCallBack;
import com.ss.unifysdk.common.cp.callback.ZjInitCallBack;
import com.ss.unifysdk.common.cp.callback.ZjLoginCallBack;
import com.ss.unifysdk.common.cp.callback.ZjLogoutCallBack;
import com.ss.unifysdk.common.cp.callback.ZjMissOrderCallBack;
import com.ss.unifysdk.common.cp.callback.ZjPayCallBack;
import com.ss.unifysdk.common.inter.InnerApi;
import com.ss.unifysdk.common.network.IRequestApi;
import com.ss.unifysdk.common.sdk.IChannelSdk;
import com.ss.unifysdk.common.sdk.IHuaweiPlayerExtraInfoCollector;
import com.ss.unifysdk.common.sdk.IHuaweiPlayerExtraInfoListener;
import com.ss.unifysdk.common.sdk.IOppoSingleGameService;
import com.ss.unifysdk.common.utils.LogUtil;
import com.ss.unifysdk.usdk.ZjSdkApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道sdk方法适配器
 */
public class ChannelSdkAdapter extends ZjSdkApi {
    /**
     * Set by init. It is static, so a later init on any instance replaces it.
     */
    public static ZjInitCallBack initCallBack;
    /**
     * Set by login, pay, logout, registerChannelAccountCallback and exit respectively, so only the
     * latest caller's callback is held.
     */
    public static volatile ZjLoginCallBack loginCallBack;
    public static volatile ZjPayCallBack payCallBack;
    public static volatile ZjLogoutCallBack logoutCallBack;
    public static volatile ZjAccountCallBack accountCallBack;
    public static volatile ZjExitCallBack exitCallBack;
    /**
     * Holds the activity passed to init weakly, so this adapter does not keep it from being
     * collected. getActivity prefers it while it is still reachable.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Built by reflection in initApplication. It stays unset if any reflective step fails, and
     * most methods below use it without a null check, so initApplication must have succeeded
     * first.
     */
    public IChannelSdk channelSdk;

    /**
     * Returns the init activity if still reachable, then ActivityHolder's current activity, and
     * null when both are cleared or unset.
     */
    public final Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }
        // 退回到全局记录的当前activity
        ActivityHolder holder = ActivityHolder.instance;
        WeakReference currentRef = holder.currentActivity;
        return currentRef != null && currentRef.get() != null ? (Activity) holder.currentActivity.get() : null;
    }

    /**
     * A non-empty AppLog device id is taken as proof that the internal SDK has finished
     * initialising, so cb fires at once on the calling thread. Otherwise InitCallbackAdapter is
     * registered with SdkBootstrap to be told later.
     */
    public final void listenInit(final ZjInitCallBack cb) {
        String did = AppLog.getDid();
        if (!TextUtils.isEmpty(did)) {
            LogUtil.d("内部sdk初始化成功了，直接回调");
            cb.onInitSuccess();
        } else {
            LogUtil.d("开始监听内部sdk初始化");
            SdkBootstrap.instance.listen(new InitCallbackAdapter(this, cb));
        }
    }

    @Override
    public void bindRole(final Activity activity, final String openId, final ZjBindSdkAccountCallBack cb) {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj绑定角色信息   =================================");
        // The server result comes back through BindAccountListener, which wraps both this adapter
        // and cb.
        IRequestApi.getInstance().bindRoleId(activity, openId,new BindAccountListener(this, cb));
    }

    @Override
    public void checkRealNameVerified(final Activity activity,  ZjCheckRealNameCallBack callBack) {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj检查实名认证   =================================");
        channelSdk.checkRealNameVerified(activity, callBack);
    }

    @Override
    public void doRealNameVerified(final Activity activity,  ZjDoRealNameCallBack callBack) {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj开始实名认证   =================================");
        channelSdk.doRealNameVerified(activity, callBack);
    }

    @Override
    public void exit(Activity activity, ZjExitCallBack callback) {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj退出   =================================");
        // The callback is stored before channelSdk.exit so that a result the channel reports
        // during exit already has somewhere to go.
        exitCallBack = callback;
        channelSdk.exit(activity);
    }

    @Override
    public String getChannelId(Context applicationContext) {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj获取渠道号   =================================");
        // Reads SdkConfig.getChannelName, a different lookup from the SdkConfig.getChannelId used
        // in initApplication to choose the channel class.
        return SdkConfig.getChannelName(applicationContext);
    }

    @Override
    public boolean hasBindRole() {
        // True only when RoleInfo.roleId is neither null nor empty, since TextUtils.isEmpty covers
        // both.
        return !TextUtils.isEmpty(RoleInfo.roleId);
    }

    @Override
    public void init(final Activity activity, final ZjInitCallBack callBack) {
        // Callback and activity are stored before the channel starts, because
        // ChannelCallbackAdapter receives this adapter and results may arrive during
        // channelSdk.init.
        initCallBack = callBack;
        activityRef = new WeakReference<>(activity);

        channelSdk.init(activity, new ChannelCallbackAdapter(this));
    }

    @Override
    public void initApplication(final Application application, final String configData) {
        // Must come first: loadServicesConfig below reads GlobalApplicationHolder.getContext().
        GlobalApplicationHolder.init(application);
        // 解析配置文件并配置信息到 SdkConfig 中
        String configJson = ConfigReader.read(configData);
        try {
            // app_id goes through get and String.valueOf, so either a number or a string is
            // accepted. A missing app_id or secret, or bad JSON, becomes a RuntimeException that
            // stops the rest of initApplication. applog_id is optional, and optString gives ""
            // when it is absent.
            JSONObject configObj = new JSONObject(configJson);
            SdkConfig.mediaSource = String.valueOf(configObj.get("app_id"));
            SdkConfig.secret = configObj.getString("secret");
            SdkConfig.applogId = configObj.optString("applog_id");
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException("解析配置文件失败", e);
        }
        // An empty or absent applog_id falls back to a fixed default id.
        if (TextUtils.isEmpty(SdkConfig.applogId)) {
            SdkConfig.applogId = "160247";
        }
        SdkConfig.loadServicesConfig(GlobalApplicationHolder.getContext());

        LogUtil.i("ZjSdkApi", "\n\n=======================   zj初始化   =================================");
        // Registers activity tracking, which getActivity falls back on once the init activity is
        // gone.
        ActivityHolder.instance.register(application);

        // 通过渠道获取对应的channelSdk类并实例化
        String channelClassName = "";
        try {
            // ChannelEnum maps the channel id to a class name. That class needs a public
            // no-argument constructor and must implement IChannelSdk, since a failed cast is not
            // caught here. Each caught reflective failure is only logged: channelSdk keeps its
            // previous value and initialisation carries on to SdkBootstrap.start.
            channelClassName = ChannelEnum.getChannelClassName(SdkConfig.getChannelId(application));
            Class<?> channelClass = Class.forName(channelClassName);
            Constructor<?> constructor = channelClass.getConstructor();
            channelSdk = (IChannelSdk) constructor.newInstance();
            channelSdk.initApplication(application);
        } catch (ClassNotFoundException e) {
            LogUtil.e("找不到渠道类：" + channelClassName);
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            LogUtil.e("找不到构造方法");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            LogUtil.e("非法访问");
            e.printStackTrace();
        } catch (InstantiationException e) {
            LogUtil.e("实例化异常");
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            LogUtil.e("调用目标异常");
            e.printStackTrace();
        }

        // The bootstrap is started last. Until it completes, listenInit waits on SdkBootstrap
        // instead of answering at once.
        SdkBootstrap.instance.start(application);
    }

    @Override
    public boolean isOppoLeisureChannel() {
        // False when no channel was loaded or when the loaded one does not implement
        // IOppoSingleGameService.
        return channelSdk != null && channelSdk instanceof IOppoSingleGameService;
    }

    @Override
    public void jumpOppoLeisureSubject() {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj-jumpOppoLeisureSubject   =================================");
        // Does nothing for channels that lack IOppoSingleGameService.
        if (channelSdk instanceof IOppoSingleGameService) {
            ((IOppoSingleGameService) channelSdk).jumpOppoLeisureSubject();
        }
    }

    @Override
    public void login(final Activity activity, final ZjLoginCallBack callBack) {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj登录   =================================");
        // A repeated tap inside the throttle window returns silently. The new callback is never
        // invoked, and the previously stored loginCallBack stays in place.
        if(ClickThrottle.getInstance("login").isThrottled()){
            LogUtil.i("ZjSdkApi", "=======================   zj登录,重复点击，不做处理   =================================");
            return;
        }
        // Stored before channelSdk.login so that a result the channel reports during the call
        // already finds it.
        loginCallBack = callBack;
        channelSdk.login(activity);
    }

    @Override
    public void logout(final Activity activity,  final ZjLogoutCallBack callBack) {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj登出   =================================");
        // Same throttling as login, under the separate "logout" key, so the two do not block each
        // other.
        if(ClickThrottle.getInstance("logout").isThrottled()){
            LogUtil.i("ZjSdkApi", "=======================   zj登出,重复点击，不做处理   =================================");
            return;
        }
        logoutCallBack = callBack;
        channelSdk.logout(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.d("ZjSdkApi", "onActivityResult: " + activity + ",requestCode: " + requestCode + ",resultCode:" + resultCode + ",data:" + data);
        channelSdk.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy(Activity activity) {
        LogUtil.d("ZjSdkApi", "onDestroy: " + activity);
        channelSdk.onDestroy(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        LogUtil.d("ZjSdkApi", "onNewIntent: " + activity + ",intent: " + intent);
        channelSdk.onNewIntent(activity, intent);
    }

    @Override
    public void onPause(Activity activity) {
        LogUtil.d("ZjSdkApi", "onPause: " + activity);
        try {
            // AppLog failures are caught as Throwable and only logged, so channelSdk.onPause still
            // runs.
            AppLog.onPause(activity);
        } catch (Throwable throwable) {
            LogUtil.e("ZjSdkApi", "appLog 调用onPause失败: " + activity + throwable.getMessage());
            throwable.printStackTrace();
        }
        channelSdk.onPause(activity);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.d("ZjSdkApi", "onRequestPermissionsResult: " + activity + ",requestCode: " + requestCode + ",permissions:" + permissions + ",grantResults:" + grantResults);
        channelSdk.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart(Activity activity) {
        LogUtil.d("ZjSdkApi", "onRestart: " + activity);
        channelSdk.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        LogUtil.d("ZjSdkApi", "onResume: " + activity);
        try {
            // As in onPause, an AppLog failure cannot stop channelSdk.onResume from running.
            AppLog.onResume(activity);
        } catch (Throwable throwable) {
            LogUtil.e("ZjSdkApi", "appLog 调用onResume失败: " + activity + throwable.getMessage());
            throwable.printStackTrace();
        }

        channelSdk.onResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        LogUtil.d("ZjSdkApi", "onStart: " + activity);
        channelSdk.onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        LogUtil.d("ZjSdkApi", "onStop: " + activity);
        channelSdk.onStop(activity);
    }

    @Override
    public void pay(final Activity activity, PayParam payParam, final ZjPayCallBack callBack) {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj支付   =================================");
        // Throttled under the "pay" key. A dropped call leaves the earlier payCallBack in place
        // and never answers this callBack.
        if(ClickThrottle.getInstance("pay").isThrottled()){
            LogUtil.i("ZjSdkApi", "=======================   zj支付,重复点击，不做处理   =================================");
            return;
        }
        payCallBack = callBack;

        LogUtil.i("ZjSdkApi", "支付数据：" + payParam);
        // Only a weak reference to the caller's activity goes to PayOrderListener, so a pending
        // order request does not keep it alive. The request itself uses getActivity(), which may
        // be a different activity from the one passed in.
        final WeakReference<Activity> copyActivityRef = new WeakReference<>(activity);

        // channelSdk.createOrderParam turns the game's PayParam into the channel's order
        // parameters before the order request is sent.
        IRequestApi.getInstance().pay(getActivity(), channelSdk.createOrderParam(payParam), new PayOrderListener(this, copyActivityRef));
    }

    @Override
    public void queryMissOrder(Activity activity,  ZjMissOrderCallBack callBack) {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj-queryMissOrder   =================================");
        String openId = InnerApi.getInstance().getOpenId();
        // Without a logged-in open id the query fails at once with code -1 on the calling thread,
        // and the channel is never asked.
        if (TextUtils.isEmpty(openId)) {
            callBack.onQueryFail(-1, "请先登录成功后再去查询遗漏订单");
            return;
        }
        channelSdk.queryMissOrder(activity, callBack);
    }

    @Override
    public void registerChannelAccountCallback(ZjAccountCallBack callback) {
        accountCallBack = callback;
    }

    @Override
    public void registerHuaweiPlayerInfoListener(Activity activity, IHuaweiPlayerExtraInfoListener listener) {
        // When the channel does not implement IHuaweiPlayerExtraInfoCollector, the listener is
        // dropped without notice.
        if (channelSdk != null && channelSdk instanceof IHuaweiPlayerExtraInfoCollector) {
            ((IHuaweiPlayerExtraInfoCollector)channelSdk).registerListener(listener);
        }
    }

    @Override
    public void reportOrderComplete(List orderList) {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj-reportOrderComplete   =================================");
        // A null or empty list is ignored, and the channel is not called.
        if (orderList != null && !orderList.isEmpty()) {
            channelSdk.reportOrderComplete(orderList);
        }
    }

    @Override
    public void setUserData(Activity activity, RoleParam roleParam) {
        LogUtil.i("ZjSdkApi", "\n\n=======================   zj上传用户数据   =================================");
        LogUtil.i("ZjSdkApi", "角色数据：" + roleParam);
        // The channel gets the role data before it is saved locally, so a failure while saving
        // cannot keep it from the channel.
        channelSdk.setUserData(activity, roleParam);

        // 序列化角色数据并保存到本地
        PrefsHelper p = PrefsHelper.getDefault();
        String serialize = null;
        ObjectOutputStream objectOutputStream = null;
        // Uses Java serialization, so RoleParam must be Serializable. Any failure is caught and
        // logged and leaves serialize null.
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(roleParam);
            objectOutputStream.flush();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks into long output, so a reader must decode with
            // Base64.decode before deserializing.
            serialize = Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        catch (Exception e) {
            LogUtil.e("serialize: " + e.getMessage());
        }
        finally {
            // Close errors are ignored because the bytes were already copied out of the buffer.
            if(objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                }
                catch (IOException e) {
                }
            }
        }
        // Overwrites "role_info" on every call, and a failed serialization passes null. apply()
        // writes asynchronously, so the value may not yet be on disk when this method returns.
        p.prefs.edit().putString("role_info", serialize).apply();
    }
}
