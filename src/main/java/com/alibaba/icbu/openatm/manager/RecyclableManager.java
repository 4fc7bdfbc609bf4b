/*
 * Keeps one process-wide list of IRecyclable objects, each held through a weak reference so that
 * registering does not keep it alive. register calls unregister before appending, so a repeated
 * register of the same object is meant to leave one entry.
 */
package com.alibaba.icbu.openatm.manager;

import com.alibaba.icbu.openatm.framework.IRecyclable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ListIterator;

public class RecyclableManager {
    /**
     * Entries whose referent was garbage collected stay in the list until an unregister pass
     * reaches them.
     */
    private ArrayList<WeakReference<IRecyclable>> recyclables = new ArrayList<>();

    static class RecyclableManagerInstance {
        private static RecyclableManager instance = new RecyclableManager();
    }

    public static RecyclableManager getInstance() {
        return RecyclableManagerInstance.instance;
    }

    public void register(IRecyclable recyclable) {
        unregister(recyclable);
        recyclables.add(new WeakReference<IRecyclable>(recyclable));
    }

    public void unregister(IRecyclable recyclable) {
        // Removes at most one entry, the first that is either cleared or equal to the argument,
        // and then stops scanning.
        for (ListIterator<WeakReference<IRecyclable>> i = recyclables.listIterator(); i.hasNext();) {
            IRecyclable r = i.next().get();
            if (r == null || r.equals(recyclable)) {
                i.remove();
                break;
            }
        }
    }
}
