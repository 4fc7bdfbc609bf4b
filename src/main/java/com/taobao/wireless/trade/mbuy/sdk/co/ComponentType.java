package com.taobao.wireless.trade.mbuy.sdk.co;

import java.util.HashMap;
import java.util.Map;

/**
 * The kind of an order component, named by its "type" in the order data. An unknown or missing
 * name gives null.
 */
public enum ComponentType {
    BIZ("biz"),
    SYNTHETIC("synthetic"),
    LABEL("label"),
    INPUT("input"),
    SELECT("select"),
    RICHSELECT("richSelect"),
    MULTISELECT("multiSelect"),
    TOGGLE("toggle"),
    TABLE("table"),
    TIPS("tips"),
    FLOATTIPS("floatTips"),
    DATEPICKER("datePicker"),
    CASCADE("cascade"),
    BRIDGE("bridge"),
    EXPAND("expand"),
    VERIFICATION_CODE("verificationCode");

    private static final Map<String, ComponentType> TYPE_BY_NAME = new HashMap<String, ComponentType>();

    static {
        for (ComponentType type : values()) {
            TYPE_BY_NAME.put(type.u, type);
        }
    }

    public final String u;

    /** The same name as u, under the other name that callers read. */
    public final String value;

    ComponentType(String desc) {
        this.u = desc;
        this.value = desc;
    }

    public static ComponentType fromString(String string) {
        return string == null ? null : TYPE_BY_NAME.get(string);
    }

    @Override
    public String toString() {
        return u;
    }
}
