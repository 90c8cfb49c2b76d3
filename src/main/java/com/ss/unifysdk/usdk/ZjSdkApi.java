/*
 * Defines the abstract channel SDK surface the game uses for init, login, role binding, payment,
 * exit, order recovery, real-name checks and channel queries, and hands out one shared
 * implementation. The first caller of getInstance causes a ChannelSdkAdapter to be built, and
 * every later call returns that same object. OneSdk and AdPermissionHelper reach the channel only
 * through getInstance, so they share one adapter and its state. Asynchronous operations report
 * back through the callback objects passed in, not through return values.
 */
package com.ss.unifysdk.usdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ss.unifysdk.common.SSKeep;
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
import com.ss.unifysdk.common.lifecycle.ILifecycle;
import com.ss.unifysdk.common.sdk.IHuaweiPlayerExtraInfoListener;
import com.ss.unifysdk.common.sdk.IOppoSingleGameService;

import app.channel.sdk.ChannelSdkAdapter;

import java.util.List;

/**
 * Besides the methods declared here, the implemented interfaces add further calls, such as the
 * permission-result and OPPO leisure-subject methods that OneSdk invokes on this type.
 */
@SSKeep
public abstract class ZjSdkApi implements ILifecycle, IOppoSingleGameService {

    /**
     * Volatile so a thread that sees a non-null value also sees a fully constructed adapter, which
     * the unlocked first check in getInstance relies on.
     */
    public static volatile ZjSdkApi zjSdkApi;

    public static ZjSdkApi getInstance() {
        // Fast path: once the field is set, callers return without taking the class lock.
        if (zjSdkApi == null) {
            synchronized (ZjSdkApi.class) {
                // Checked again under the lock so two threads that both passed the first check
                // still create only one adapter.
                if (zjSdkApi == null) {
                    zjSdkApi = new ChannelSdkAdapter();
                }
            }
        }
        return zjSdkApi;
    }

    /**
     * 在application中调用
     *
     * @param application
     * @param aid
     */
    public abstract void initApplication(Application application, String aid);

    /**
     * 初始化渠道SDK
     *
     * @param activity
     * @param initCallBack
     */
    public abstract void init(Activity activity, ZjInitCallBack initCallBack);

    /**
     * 调起渠道账户登录
     *
     * @param activity
     * @param loginCallBack
     */
    public abstract void login(Activity activity, ZjLoginCallBack loginCallBack);

    /**
     * 为游戏角色绑定账户
     *
     * @param activity
     * @param gameUid
     * @param bindCallBack
     */
    public abstract void bindRole(Activity activity, String gameUid, ZjBindSdkAccountCallBack bindCallBack);

    /**
     * 提交角色信息
     *
     * @param activity
     * @param param
     */
    public abstract void setUserData(Activity activity, RoleParam param);

    /**
     * 支付接口
     *
     * @param activity
     * @param param
     * @param payCallBack
     */
    public abstract void pay(Activity activity, PayParam param, ZjPayCallBack payCallBack);

    /**
     * 不推荐的接口，注销接口
     *
     * @param activity
     * @param logoutCallBack
     */
    @Deprecated
    public abstract void logout(Activity activity, ZjLogoutCallBack logoutCallBack);


    /**
     * OneSdk.exitGame calls this with its stored context cast to Activity and an ExitCallback
     * bound to that OneSdk.
     */
    public abstract void exit(Activity activity, ZjExitCallBack exitCallBack);

    /**
     * 渠道账户回调注册接口
     *
     * @param zjAccountCallBack
     */
    public abstract void registerChannelAccountCallback(ZjAccountCallBack zjAccountCallBack);

    /**
     * 再次获取未发货订单
     *
     * @param activity
     * @param missOrderCallBack
     */
    public abstract void queryMissOrder(Activity activity, ZjMissOrderCallBack missOrderCallBack);

    /**
     * 上报已完成的订单
     *
     * @param orderIds
     */
    public abstract void reportOrderComplete(List orderIds);

    /**
     * 获取当前SDK渠道ID
     *
     * @param context
     */
    public abstract String getChannelId(Context context);

    /**
     * 实名认证
     *
     * @param callBack
     */
    public abstract void doRealNameVerified(Activity activity, ZjDoRealNameCallBack callBack);

    /**
     * 检查实名
     *
     * @param callBack
     */
    public abstract void checkRealNameVerified(Activity activity, ZjCheckRealNameCallBack callBack);

    /**
     * 注册华为玩家信息监听器
     *
     * @param param
     */
    public abstract void registerHuaweiPlayerInfoListener(Activity activity, IHuaweiPlayerExtraInfoListener param);

    /**
     * 判断是否为OPPO休闲渠道
     *
     * @return true：是 false：不是
     */
    public abstract boolean isOppoLeisureChannel();

    /**
     * 是否已绑定账号
     *
     * @return true：已绑定 false：未绑定
     */
    public abstract boolean hasBindRole();


}
