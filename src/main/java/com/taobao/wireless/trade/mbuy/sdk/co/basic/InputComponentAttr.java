/*
 * Keys of input-field attributes; toString returns the lowercase key string rather than the
 * constant name.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

public enum InputComponentAttr {
    /**
     * 输入框展示类型 <br/>
     */
    MASK("mask"),
    /**
     * 输入框是否是必填<br/>
     */
    REQUIRED("required");

    public String value;

    InputComponentAttr(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
