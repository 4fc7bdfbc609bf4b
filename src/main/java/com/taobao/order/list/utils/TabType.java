package com.taobao.order.list.utils;

import com.taobao.tao.orderlist.export.OrderListConstants.OrderListType;

/**
 * The order list's tabs, by the code the list query sends, each with the OrderListType name that
 * other screens ask for it by.
 */
public enum TabType {

    ALL("all", OrderListType.TOTAL_ORDERS),
    WAIT_PAY("waitPay", OrderListType.WAIT_TO_PAY),
    WAIT_SEND("waitSend", OrderListType.WAIT_TO_SHIPMENTS),
    WAIT_CONFIRM("waitConfirm", OrderListType.WAIT_TO_CONFIRM),
    WAIT_RATE("waitRate", OrderListType.WAIT_TO_EVALUATE);

    private final String value;
    final OrderListType listType;

    TabType(String value, OrderListType listType) {
        this.value = value;
        this.listType = listType;
    }

    public String getValue() {
        return value;
    }
}
