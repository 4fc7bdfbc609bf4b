/*
 * Declares one externally supplied setting, a label string.
 */
package com.taobao.android.cart.core.core;

/**
 * 一些需要外部配置的参数.
 */
public interface CartExtraConfig {


    String getLabel();


}
