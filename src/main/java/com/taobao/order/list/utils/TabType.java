package com.taobao.order.list.utils;

/**
 * The order list's tabs, by the code the list query sends.
 */
public enum TabType {

    ALL("all"),
    WAIT_PAY("waitPay"),
    WAIT_SEND("waitSend"),
    WAIT_CONFIRM("waitConfirm");

    private final String value;

    TabType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
