/*
 * Remembers the latest load key for each target view in a concurrent map, keyed by the view's hash
 * code.
 */
package com.taobao.android.phenix.impl;

import com.taobao.android.phenix.imageaware.IViewAware;
import com.taobao.android.phenix.intf.ILoaderEngine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoaderEngine implements ILoaderEngine {

    private final Map<Integer, String> keys;

    public LoaderEngine() {
        keys = new ConcurrentHashMap<Integer, String>();
    }

    @Override
    public void loadKey(IViewAware viewAware, String key) {
        // A later key for the same view overwrites the earlier one. Views with equal hash codes
        // share one entry, and a null key makes the map throw.
        keys.put(viewAware.getViewHashCode(), key);
    }

    @Override
    public void cancelLoad(IViewAware viewAware) {
        keys.remove(viewAware.getViewHashCode());
    }

    @Override
    public String getKey(IViewAware viewAware) {
        return keys.get(viewAware.getViewHashCode());
    }
}
