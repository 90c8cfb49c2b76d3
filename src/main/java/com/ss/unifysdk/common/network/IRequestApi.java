/*
 * Builds the three back-end calls and routes them through one private post. post adds app_id and
 * channel_id, signs the whole map and sends a POST to the serverUrl resource with the path
 * appended. Each public method wraps the caller's listener: login parses and stores the open id
 * and token, bindRoleId records the game uid, and pay parses the order. bindRoleId and pay read
 * the open id that login stored, so a login must succeed first.
 */
package com.ss.unifysdk.common.network;

import android.app.Activity;
import android.content.Context;

import app.channel.sdk.core.role.RoleInfo;
import app.network.request.RequestBuilder;

import com.ss.unifysdk.common.application.GlobalApplicationHolder;
import com.ss.unifysdk.common.cp.bean.LoginResult;
import com.ss.unifysdk.common.inter.InnerApi;
import com.ss.unifysdk.common.listener.OnRequestListener;
import com.ss.unifysdk.common.sdk.bean.ChannelLoginResult;
import com.ss.unifysdk.common.sdk.bean.OrderParam;
import com.ss.unifysdk.common.utils.ResourceUtil;

import net.jalvovia.HttpClient;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.config.PrefsHelper;
import sdk.config.SdkConfig;
import sdk.config.SignUtil;

/**
 * The back end's requests: server login, role bind and order creation, each a signed JSON POST
 * to the serverUrl resource. Listeners hear back on the main thread.
 */
public class IRequestApi {
    private static volatile IRequestApi instance;

    public static IRequestApi getInstance() {
        if (instance == null) {
            synchronized (IRequestApi.class) {
                if (instance == null) {
                    instance = new IRequestApi();
                }
            }
        }
        return instance;
    }

    /**
     * Hands the listener a LoginResult, after keeping the open id and the server's token.
     */
    public void login(Activity activity, ChannelLoginResult channelResult, final OnRequestListener listener) {
        TreeMap params = new TreeMap();
        params.put("channel_user_id", channelResult.channelUserId);
        params.put("channel_token", channelResult.channelToken);
        post("login", params, new OnRequestListener() {
            @Override
            public void onSuccess(Object data) {
                LoginResult result = new LoginResult();
                try {
                    // data is the text of the reply's data field, as the /ok case in
                    // HttpClientTest shows. A reply with a non-zero status goes to onFail instead.
                    // A missing key throws, turns the success into onFail with the parser's
                    // message and stores nothing.
                    JSONObject json = new JSONObject((String) data);
                    result.openId = json.getString("open_id");
                    result.token = json.getString("token");
                } catch (JSONException e) {
                    listener.onFail(e.getMessage());
                    return;
                }
                // The open id is stored before the listener runs, so code in onSuccess can already
                // call bindRoleId or pay, which read it back from InnerApi.
                InnerApi.getInstance().installOpenId(result.openId);
                // HttpClient sends access_token as the Bearer Authorization header on later
                // requests, as HttpClientTest shows with tok1.
                PrefsHelper.getDefault().prefs.edit().putString("access_token", result.token).apply();
                listener.onSuccess(result);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * Binds the game uid to the logged-in open id; on success RoleInfo.roleId holds the game uid.
     */
    public void bindRoleId(Activity activity, final String gameUid, final OnRequestListener listener) {
        TreeMap params = new TreeMap();
        params.put("open_id", InnerApi.getInstance().getOpenId());
        params.put("game_uid", gameUid);
        post("bind", params, new OnRequestListener() {
            @Override
            public void onSuccess(Object data) {
                // Written only after the server accepts, so a failed bind leaves the previous role
                // id in place.
                RoleInfo.roleId = gameUid;
                listener.onSuccess(data);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * Creates the server's order from the channel's order params; hands the listener an
     * OrderParam.
     */
    public void pay(Activity activity, TreeMap orderParams, final OnRequestListener listener) {
        // Copying keeps the open_id, app_id, channel_id and sign added later out of the caller's
        // map.
        TreeMap params = new TreeMap(orderParams);
        params.put("open_id", InnerApi.getInstance().getOpenId());
        post("order", params, new OnRequestListener() {
            @Override
            public void onSuccess(Object data) {
                OrderParam order = new OrderParam();
                try {
                    JSONObject json = new JSONObject((String) data);
                    order.orderId = json.getString("order_id");
                    order.productId = json.getString("product_id");
                    // The amount comes from the server's reply, not from the PayParam the game
                    // sent.
                    order.amount = json.getInt("amount");
                } catch (JSONException e) {
                    listener.onFail(e.getMessage());
                    return;
                }
                listener.onSuccess(order);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * Adds the app id and channel id, signs all params with the config's secret and sends them.
     */
    private void post(String path, TreeMap params, OnRequestListener listener) {
        Context context = GlobalApplicationHolder.getContext();
        params.put("app_id", SdkConfig.mediaSource);
        params.put("channel_id", SdkConfig.getChannelId(context));
        // createSign runs before sign is put into the map, so the signature covers every other
        // param but not itself.
        params.put("sign", SignUtil.createSign(params, SdkConfig.secret));
        RequestBuilder builder = new RequestBuilder();
        // The path is appended with no separator, so the serverUrl resource must end with a slash
        // for "login" to become its own segment.
        builder.url = ResourceUtil.findStringByName(context, "serverUrl") + path;
        builder.method = "POST";
        builder.params.putAll(params);
        HttpClient.getInstance().send(builder.build(), listener);
    }
}
