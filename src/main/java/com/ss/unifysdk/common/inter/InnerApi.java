/*
 * Defines order and role-data operations behind a lazily created singleton. getInstance loads
 * InnerImpl by class name through its public no-argument constructor. If that throws, it logs the
 * error and installs an inline implementation: its writes do nothing, its lookups return null or
 * false, getOpenId returns an empty string, getRoleParam returns a new RoleParam, and transform
 * returns its input. Whichever object is built first is cached in innerApi and returned from then
 * on.
 */
package com.ss.unifysdk.common.inter;

import com.ss.unifysdk.common.SSKeep;
import com.ss.unifysdk.common.cp.bean.RoleParam;
import com.ss.unifysdk.common.utils.LogUtil;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * 订单辅助类，实现类通过反射加载，失败时使用默认实现
 * */
@SSKeep
public abstract class InnerApi {

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built object. Because
     * it is public, it can also be set directly, and getInstance then returns that value.
     */
    public static volatile InnerApi innerApi;

    public abstract void installOpenId(String openId);

    public abstract Map getAllOrders();

    public abstract String getCpOrder(String orderId);

    public abstract String getCpOrderAndRemove(String orderId);

    public abstract String getOpenId();

    public abstract RoleParam getRoleParam();

    public abstract boolean hasOrder(String cpOrderId);

    public abstract String remove(String cpOrderId);

    public abstract void removeCpOrderId(String cpOrder);

    public abstract void save(String cpOrderId, String cpOrder);

    public abstract void save(String cpOrderId, String cpOrder, String gameOrderId);

    public abstract String transform(String orderId);

    /**
     * Double-checked locking: the unsynchronized read handles the common case. The second check
     * inside the lock stops two racing threads from building two instances.
     */
    public static InnerApi getInstance() {
        if (innerApi != null) {
            return innerApi;
        }
        synchronized (InnerApi.class) {
            if (innerApi != null) {
                return innerApi;
            }
            try {
                // Any failure here goes to the catch below: the class is absent, it has no public
                // no-argument constructor, the constructor throws, or the class is not an
                // InnerApi.
                Class<?> imp = Class.forName("com.ss.unifysdk.base.inner.InnerImpl");
                Constructor<?> constructor = imp.getConstructor();
                innerApi = (InnerApi) constructor.newInstance();
                LogUtil.d("获取订单辅助类成功");
            } catch (Exception e) {
                LogUtil.e("获取订单辅助类失败，使用默认的" + e.getMessage());
                e.printStackTrace();
                // The fallback is never retried, because innerApi is now non-null.
                innerApi = new InnerApi() {
                    @Override
                    public void installOpenId(String openId) {

                    }

                    @Override
                    public Map getAllOrders() {
                        // InnerImpl returns an empty map when nothing is stored, but this returns
                        // null, so callers face both results.
                        return null;
                    }

                    @Override
                    public String getCpOrder(String orderId) {
                        return null;
                    }

                    @Override
                    public String getCpOrderAndRemove(String orderId) {
                        return null;
                    }

                    @Override
                    public String getOpenId() {
                        return "";
                    }

                    @Override
                    public RoleParam getRoleParam() {
                        // Returns an empty RoleParam, whereas InnerImpl returns null when nothing
                        // is stored or decoding fails.
                        return new RoleParam();
                    }

                    @Override
                    public boolean hasOrder(String cpOrderId) {
                        return false;
                    }

                    @Override
                    public String remove(String cpOrderId) {
                        return null;
                    }

                    @Override
                    public void removeCpOrderId(String cpOrder) {

                    }

                    @Override
                    public void save(String cpOrderId, String cpOrder) {

                    }

                    @Override
                    public void save(String cpOrderId, String cpOrder, String gameOrderId) {

                    }

                    @Override
                    public String transform(String orderId) {
                        // Returns its input unchanged, so mage_ ids pass through undecoded when
                        // InnerImpl could not be loaded.
                        return orderId;
                    }
                };
            }
        }
        return innerApi;
    }
}
