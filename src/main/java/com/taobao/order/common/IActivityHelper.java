package com.taobao.order.common;

/**
 * What an order page offers the parts inside it: its name space, and its loading and limit
 * masks, and a reload.
 */
public interface IActivityHelper {

    String getNameSpace();

    void setLoadingViewVisible(boolean visible);

    void setLimitViewVisible(boolean visible);

    void refreshActivity();
}
