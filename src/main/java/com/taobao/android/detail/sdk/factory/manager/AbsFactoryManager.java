/*
 * Keeps a priority-sorted list of factories for subclasses. Each add clamps the priority, ignores
 * a factory that is already present, and re-sorts so the highest priority sits at the end.
 */
package com.taobao.android.detail.sdk.factory.manager;

import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class AbsFactoryManager<T> {

    protected FactoryComparator comparator = new FactoryComparator();

    public <E> void addFactory(E e, int priority, ArrayList<Pair<Integer, E>> list) {
        if (e != null && list != null) {
            // Clamped to 1..10, so 15 is stored as 10, and 0 or -3 is stored as 1.
            if (priority > 10) {
                priority = 10;
            } else if (priority < 1) {
                priority = 1;
            }
            for (Pair<Integer, E> pair : list) {
                if (e.equals(pair.second)) {
                    return;
                }
            }
            list.add(Pair.create(priority, e));
            // Collections.sort is stable, so factories with equal priorities keep their
            // registration order.
            Collections.sort(list, comparator);
        }
    }

    static class FactoryComparator implements Serializable, Comparator {
        private FactoryComparator() {}

        @Override
        public int compare(Object lhs, Object rhs) {
            return comparePair((Pair<Integer, ?>) lhs, (Pair<Integer, ?>) rhs);
        }

        public int comparePair(Pair<Integer, ?> lhs, Pair<Integer, ?> rhs) {
            // Sorts ascending, and the subtraction cannot overflow because values lie in 1..10.
            return lhs.first.intValue() - rhs.first.intValue();
        }
    }
}
