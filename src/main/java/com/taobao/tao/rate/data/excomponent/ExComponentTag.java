package com.taobao.tao.rate.data.excomponent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The tags of the extra rate components (size, shop address, shop grade, shop) that the commit
 * page builds cells for.
 */
public enum ExComponentTag {

    INDIVIDUATION_COMPONENT("individuation"),
    ADDR_COMPONENT("address"),
    GRADE_COMPONENT("grade"),
    POI_COMPONENT("poi"),
    UNKNOWN("unknown");

    private static final Map<String, ExComponentTag> descMap = new HashMap<String, ExComponentTag>();
    public final String desc;

    static {
        for (ExComponentTag tag : values()) {
            descMap.put(tag.desc, tag);
        }
    }

    ExComponentTag(String desc) {
        this.desc = desc;
    }

    /**
     * UNKNOWN for a null or unlisted description.
     */
    public static ExComponentTag getTagByDesc(String desc) {
        ExComponentTag tag = desc != null ? descMap.get(desc) : null;
        return tag != null ? tag : UNKNOWN;
    }

    /**
     * The known descriptions, UNKNOWN's left out.
     */
    public static Set<String> getTagSet() {
        Set<String> set = new HashSet<String>(descMap.keySet());
        set.remove(UNKNOWN.desc);
        return set;
    }
}
