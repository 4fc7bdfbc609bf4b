/*
 * Stand-in for the maker's API cache center (outside code, not available): names the cache groups
 * of order data and drops an order's cached answers when the order changes.
 */
package com.taobao.tao.apicachecenter;

import com.taobao.tao.ordershare.OrderOperateEnum;

import java.util.HashMap;
import java.util.Map;

public class TaoApiCacheCenter {

    private static final Map<String, Object> sCache = new HashMap<String, Object>();

    /**
     * The group of a user's cached logistics answers of one order.
     */
    public static String getOrderDataForLogisticDetailApiCacheGroup(String userId, String orderId) {
        return "logistic_" + userId + "_" + orderId;
    }

    public static synchronized void put(String group, Object value) {
        sCache.put(group, value);
    }

    public static synchronized Object get(String group) {
        return sCache.get(group);
    }

    /**
     * After an operation on an order, its cached answers are stale: they are dropped.
     */
    public static synchronized void updateCacheByOrderOperate(OrderOperateEnum operate, String orderId) {
        dropOrder(orderId);
    }

    public static synchronized void cleanRefundCache(String orderId) {
        dropOrder(orderId);
    }

    private static void dropOrder(String orderId) {
        if (orderId == null) {
            return;
        }
        String suffix = "_" + orderId;
        sCache.keySet().removeIf(key -> key.endsWith(suffix));
    }
}
