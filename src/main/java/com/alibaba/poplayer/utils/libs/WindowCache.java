/*
 * Keeps a two-level registry of Window objects, keyed first by the StandOutWindow subclass that
 * owns them and then by integer id. putWindow creates the per-class SparseArray on first use, and
 * removeWindow drops it again once its last window is removed. A class therefore leaves
 * windowsByClass, and stops counting in getClassCount, when removeWindow takes its final window.
 */
package com.alibaba.poplayer.utils.libs;

import android.util.SparseArray;

import com.alibaba.poplayer.utils.libs.ui.Window;
import com.pnf.dex2jar0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Caches windows by their StandOutWindow class and id.
 */
public class WindowCache {

    /**
     * Outer key is the window class; the inner SparseArray maps window id to Window.
     */
    public Map<Class<? extends StandOutWindow>, SparseArray<Window>> windowsByClass;

    public WindowCache() {
        windowsByClass = new HashMap<Class<? extends StandOutWindow>, SparseArray<Window>>();
    }

    public boolean hasWindow(int id, Class<? extends StandOutWindow> cls) {
        // A window stored as null counts as absent here, because getWindow cannot tell it apart
        // from a missing id.
        return getWindow(id, cls) != null;
    }

    public Window getWindow(int id, Class<? extends StandOutWindow> cls) {
        SparseArray<Window> windows = windowsByClass.get(cls);
        return windows == null ? null : windows.get(id);
    }

    public void putWindow(int id, Class<? extends StandOutWindow> cls, Window w) {
        dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
        SparseArray<Window> windows = windowsByClass.get(cls);

        if (windows == null) {
            windows = new SparseArray<Window>();
            windowsByClass.put(cls, windows);
        }

        // Putting an id that already exists replaces the earlier window for that class.
        windows.put(id, w);
    }

    public void removeWindow(int id, Class<? extends StandOutWindow> cls) {
        SparseArray<Window> windows = windowsByClass.get(cls);

        if (windows != null) {
            windows.remove(id);

            // Example: ids 3 and 7 stored under one class; removing 3 leaves size 1, and removing
            // 7 leaves size 0, so the class entry is removed and getClassCount drops by one.
            if (windows.size() == 0) {
                windowsByClass.remove(cls);
            }
        }
    }

    public int getWindowCount(Class<? extends StandOutWindow> cls) {
        SparseArray<Window> windows = windowsByClass.get(cls);
        return windows == null ? 0 : windows.size();
    }

    /**
     * Returns a new set built from the SparseArray keys, so changing it does not affect the cache;
     * an unknown class yields an empty set rather than null.
     */
    public Set<Integer> getWindowIds(Class<? extends StandOutWindow> cls) {
        dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
        SparseArray<Window> windows = windowsByClass.get(cls);

        if (windows == null) {
            return new HashSet<Integer>();
        }

        Set<Integer> ids = new HashSet<Integer>();

        for (int i = 0; i < windows.size(); i++) {
            ids.add(windows.keyAt(i));
        }

        return ids;
    }

    public int getClassCount() {
        return windowsByClass.size();
    }
}
