/*
 * Cart component types, each with a numeric code and a name string. A static map keyed by name
 * resolves strings to types, and toString returns that name.
 */
package com.taobao.wireless.trade.mcart.sdk.co;

import java.util.HashMap;
import java.util.Map;

public enum ComponentType {
    BIZ(0, "biz"),
    SYNTHETIC(1, "synthetic"),
    LABEL(2, "label"),
    INPUT(3, "input"),
    SELECT(4, "select"),
    TOGGLE(5, "toggle"),
    MULTISELECT(6, "multiSelect"),
    TABLE(7, "table"),
    /**
     * TIPS and TABLE both carry code 7, so the code does not identify a single type.
     */
    TIPS(7, "tips");

    private static Map<String, ComponentType> TYPE_BY_NAME;

    static {
        TYPE_BY_NAME = new HashMap<String, ComponentType>();
        ComponentType[] types = ComponentType.values();
        for (ComponentType type : types) {
            TYPE_BY_NAME.put(type.name, type);
        }
    }

    /**
     * Unlike ComponentTag, an unmatched or null name returns null, so callers must check the
     * result.
     */
    public static ComponentType fromString(String string) {
        return TYPE_BY_NAME.get(string);
    }

    private int code;
    private String name;

    ComponentType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

}
