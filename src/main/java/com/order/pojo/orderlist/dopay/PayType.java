/*
 * Enumerates payment types, each paired with a numeric code; the codes run 0, 1, 2, then 4.
 */
package com.order.pojo.orderlist.dopay;

/**
 * 发送支付请求中，payType的可选值
 */
public enum PayType {
    PAY(0),//默认支付
    CONFIRM_RECEIVE(1),//货到付款
    FRIEND_HELP_PAY(2),//好友代付
    STEP_PAY(4);//一步到位

    private final int code;

    PayType(int code) {
        this.code = code;
    }
}
