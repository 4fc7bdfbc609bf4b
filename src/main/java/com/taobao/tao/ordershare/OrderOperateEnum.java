/*
 * Maps each order operation to the string code it is known by; the constructor stores that code
 * once and getValue returns it unchanged.
 */
package com.taobao.tao.ordershare;

import pnf.this_.object.does.not.Exist;

/**
 * 操作
 * 
 */
public enum OrderOperateEnum {
    PAY("pay"),
    HELP_PAY("helpPay"),
    CONFIRM_GOOD("confirmGood"), // 确认收货
    NOTIFY_DELIVERY("notifyDelivery"), // 卖家提醒发货
    VIEW_CARD("viewCard"), // 查看实体卡
    VIEW_CARD_2("viewCard2"), // 查看实体卡，孪生商品
    VIEW_ETICKET("viewEticket"), // 查看电子凭证
    VIEW_ETICKET_2("viewEticket2"), // 查看电子凭证，孪生商品
    CANCEL_ORDER("cancelOrder"), // 取消订单
    RATE_ORDER("rateOrder"), // 订单评价
    VIEW_LOGISTIC("viewLogistic"), // 查看物流
    PEER_PAY("peerPay"), // 找人代付
    TO_SHOP("toShop"), // 进入店铺
    APPEND_RATE("appendRate"), // 追加评价
    DEL_ORDER("delOrder"), // 删除订单
    DELAY_TIME_OUT("delayTimeout"), // 延长收货
    ;

    /**
     * The code need not match the constant name: DELAY_TIME_OUT holds delayTimeout and
     * CONFIRM_GOOD holds confirmGood.
     */
    private final String value;

    private OrderOperateEnum(String text) {
        this.value = text;
    }

    public String getValue() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.value;
    }
}
