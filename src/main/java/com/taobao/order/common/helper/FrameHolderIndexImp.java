/*
 * Process-wide registry that maps a type string to a factory building a frame holder for an
 * activity. Registration fills the map through add, and create looks the type up and builds a new
 * holder on each call. The map is a plain HashMap with no locking.
 */
package com.taobao.order.common.helper;

import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsFrameHolder;
import com.taobao.order.common.IFrameHolderFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * @功能描述: 单例
 */
public enum FrameHolderIndexImp{
    INSTANCE;
    private Map<String,IFrameHolderFactory> factoryMap = new HashMap<String, IFrameHolderFactory>();

    public final void add(String type, IFrameHolderFactory factory){
        // Adding a type that is already present replaces the earlier factory.
        factoryMap.put(type,factory);
    }

    public int size(){
        return factoryMap.size();
    }

    public void clear(){
        factoryMap.clear();
    }

    public AbsFrameHolder create(String type, AbsActivity activity){
        // An unregistered type returns null rather than throwing.
        if(factoryMap.containsKey(type))
            return factoryMap.get(type).create(activity);
        return null;
    }
}
