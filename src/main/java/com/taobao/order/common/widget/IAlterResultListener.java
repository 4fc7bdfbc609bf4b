package com.taobao.order.common.widget;

/**
 * Hears which button closed an alert: true for the confirming one.
 */
public interface IAlterResultListener {

    void onResult(boolean sureClicked);
}
