/*
 * Kinds of tip content, each paired with the lowercase string used in data, which toString
 * returns.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

public enum TipsType {
    UNKNOWN("unknown"), URL("url"), HTML("html"), IMG("img");

    public String value;

    /**
     * Each check compares against a constant's toString, which is its value string; null or any
     * unmatched string, including "unknown" itself, ends as UNKNOWN.
     */
    public static TipsType fromString(String value) {
        if (value == null) {
            return TipsType.UNKNOWN;
        }
        if (value.equals(TipsType.HTML.toString())) {
            return TipsType.HTML;
        }
        if (value.equals(TipsType.URL.toString())) {
            return TipsType.URL;
        }
        if (value.equals(TipsType.IMG.toString())) {
            return TipsType.IMG;
        }
        return TipsType.UNKNOWN;
    }

    TipsType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
