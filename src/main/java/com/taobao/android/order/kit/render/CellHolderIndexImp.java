/*
 * Singleton registry that maps cell keys to holder factories and gives each key a stable integer
 * index. Registering a key again replaces its factory but keeps its index, so indexes stay 0 to
 * n-1 with no gaps. count adds one slot for EmptyViewHolder, which createHolder returns for any
 * key that is not registered.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;
import android.util.Pair;

import com.taobao.android.order.kit.component.basic.EmptyViewHolder;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.order.cell.OrderCell;

import java.util.HashMap;
import java.util.Map;

public enum CellHolderIndexImp {

    INSTANCE;

    // holder索引
    private int nextIndex = 0;
    /**
     * Each value pairs a key's factory with the index it was given on first registration.
     */
    private Map<String, Pair<ICellHolderFactory, Integer>> factoryMap = new HashMap<>();

    public final void register(String key, ICellHolderFactory factory) {
        // Example: register A, B, then A again gives A index 0 and B index 1, leaves nextIndex at
        // 2, and count returns 3.
        synchronized (this) {
            // 如果建订已经注册了，则原用原索引
            int newAssignedIndex = factoryMap.containsKey(key) ?
                    factoryMap.get(key).second : nextIndex++;
            factoryMap.put(key, new Pair<ICellHolderFactory, Integer>(factory, newAssignedIndex));
        }
    }

    public synchronized int count() {
        return factoryMap.size() + 1;// +1是因为默认的 EmptyViewHolder 是额外的
    }

    public synchronized int indexOf(String key) {
        return factoryMap.containsKey(key) ? factoryMap.get(key).second : -1;
    }

    public synchronized AbsHolder<OrderCell> createHolder(String key, Context context) {
        return factoryMap.containsKey(key) ? factoryMap.get(key).first.createHolder(context) : new EmptyViewHolder(context);
    }

}
