/*
 * Gives each order status an integer code and supports the reverse lookup, where a static map
 * filled once at class load lets fromValue turn a code back into its constant.
 */
package com.taobao.tao.ordershare;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public enum OrderStatusId{
    WAIT_TO_PAY_ORDERS(0),
    WAIT_TO_CONFIRM_ORDERS(1), //聚划算待发货
    PAYED__ORDERS(2),
    REFUND_ORDERS(3),
    ALL_ORDERS(4),
    LOGISTIC_INFO(5),
    WAIT_TO_SHIPMENTS_ORDERS(6),
    WAIT_TO_EVALUATE_ORDERS(7),
    
    /**
     * 历史订单<br>
     * 注意：当做接口的 statusId 参数时，表示历史订单<br>
     * 注意：当做接口的 itemMode 参数时，enum.conditionMode.ARCHIVE_ORDERS
     */
    HISTORY_ORDERS(8),
    
    /**
     * Code 100 breaks the 0 to 8 run, so the codes cannot serve as array indexes.
     */
    All_ORDERS_INCLUDE_HISTORY(100),
    
    ;
    
    private final int value;
    
    private OrderStatusId(final int v) {
        value = v;
    }
    
    public int getValue() {
        Exist.b(Exist.a() ? 1 : 0);
        return value;
    }
    
    /**
     * Declared above the static block so it already exists when that block fills it.
     */
    private static final Map<Integer, OrderStatusId> map = new HashMap<Integer, OrderStatusId>();
    
    static {
        final OrderStatusId[] arr = values();
        for (final OrderStatusId v : arr) {
            map.put(v.getValue(), v);
        }
    }
    
    /**
     * Returns null for a code that no constant holds, such as 9.
     */
    public static final OrderStatusId fromValue(final int value) {
        Exist.b(Exist.a() ? 1 : 0);
        return map.get(value);
    }
    
}
