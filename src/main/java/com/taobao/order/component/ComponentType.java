/*
 * Maps a component's type text to its constant through a table filled once, when the enum loads,
 * from every constant's desc; any text with no match, null included, gives UNKNOWN.
 */
package com.taobao.order.component;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件类型
 */
public enum ComponentType {

    LABEL(1, "label"),              //标签组件
    BIZ(2, "biz"),                  //业务组件
    CHECKBOX(3, "checkBox"),        //选择框组件
    UNKNOWN(99, "unknown");         //未知的类型

    private static Map<String, ComponentType> descMap = new HashMap<>();
    public int index;
    public String desc;

    static {
        for (ComponentType componentType : ComponentType.values()) {
            descMap.put(componentType.desc, componentType);
        }
    }

    /**
     * The match is case-sensitive: "checkbox" gives UNKNOWN, and only "checkBox" gives CHECKBOX.
     */
    public static ComponentType getComponentTypeByDesc(String desc) {
        ComponentType type = descMap.get(desc);
        return type != null ? type : UNKNOWN;
    }

    /**
     * Counts the constants, 4 with UNKNOWN, not the highest index 99.
     */
    public static int size() {
        return values().length;
    }

    ComponentType(int index, String desc) {
        this.index = index;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return this.desc;
    }
}
