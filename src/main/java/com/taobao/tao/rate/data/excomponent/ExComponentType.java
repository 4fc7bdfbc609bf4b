package com.taobao.tao.rate.data.excomponent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The types of the extra rate components.
 */
public enum ExComponentType {

    BIZ("biz"),
    UNKNOWN("unknown");

    private static final Map<String, ExComponentType> descMap = new HashMap<String, ExComponentType>();
    public final String desc;

    static {
        for (ExComponentType type : values()) {
            descMap.put(type.desc, type);
        }
    }

    ExComponentType(String desc) {
        this.desc = desc;
    }

    /**
     * UNKNOWN for a null or unlisted description.
     */
    public static ExComponentType getTypeByDesc(String desc) {
        ExComponentType type = desc != null ? descMap.get(desc) : null;
        return type != null ? type : UNKNOWN;
    }

    /**
     * The known descriptions, UNKNOWN's left out.
     */
    public static Set<String> getTypeSet() {
        Set<String> set = new HashSet<String>(descMap.keySet());
        set.remove(UNKNOWN.desc);
        return set;
    }
}
