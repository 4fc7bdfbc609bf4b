/*
 * Bounds a LinkedHashMap by evicting its oldest-inserted entry once it holds too many entries. The
 * limit is static, so setting it through any instance or constructor changes it for all instances.
 */
package com.taobao.wopc.core.auth.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 * 
 * 描 述：固定大小的LinkedHashMap
 * </pre>
 */
public class FixedSizeLinkedHashMap<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 6918023506928428613L;

    // 所有实例共用的最大容量
    private static int        maxSize          = 10;

    public FixedSizeLinkedHashMap() {
        
    }
    
    public FixedSizeLinkedHashMap(int size) {
        setMaxSize(size);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // This runs after each put. With a limit of 10, an eleventh distinct key makes the size
        // 11, so the eldest entry is removed.
        return this.size() > maxSize;
    }

    public static void setMaxSize(int size) {
        maxSize = size;
    }
}
