/*
 * Order submission reply, where a non-null orderId is what Seckill counts as a placed order.
 */
package com.taobao.sdk.seckill.bean;

public class DetailSecKillOrderBean {
    private String orderId, orderNumber;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
