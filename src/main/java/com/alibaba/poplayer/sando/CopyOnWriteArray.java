/*
 * Keeps a duplicate-free, insertion-ordered collection that can be changed while a caller walks
 * it. Between beginIteration and endIteration, add, remove and clear act on a copy made at the
 * first change, while the walker's Access view stays on the original. endIteration then swaps the
 * copy in.
 */
package com.alibaba.poplayer.sando;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 *  简单的写时复制集合
 *
 */
class CopyOnWriteArray<T> {
    private Collection<T> items;
    private Collection<T> snapshot;
    private boolean iterating;

    private final Access<T> access;

    CopyOnWriteArray() {
        items = new LinkedHashSet<>();
        access = new Access<>();
    }

    // 遍历期间的修改写入一份副本，遍历结束后替换原集合
    private Collection<T> getActiveCollection() {
        if (iterating) {
            if (snapshot == null) {
                snapshot = new LinkedHashSet<>(items);
            }
            return snapshot;
        }
        return items;
    }

    /**
     * Access exposes the original collection and its size as they were at this moment; only one
     * iteration may be open at a time, otherwise IllegalStateException is thrown.
     */
    Access<T> beginIteration() {
        if (iterating) {
            throw new IllegalStateException("Iteration already started");
        }
        iterating = true;
        snapshot = null;
        access.items = items;
        access.size = items.size();
        return access;
    }

    void endIteration() {
        if (!iterating) {
            throw new IllegalStateException("Iteration not started");
        }
        iterating = false;
        if (snapshot != null) {
            items = snapshot;
            // The old collection, still referenced by access, is emptied so the stale view holds
            // nothing after the swap; without any changes, items stays as it was.
            access.items.clear();
            access.size = 0;
        }
        snapshot = null;
    }

    int size() {
        return getActiveCollection().size();
    }

    /**
     * 避免重复添加
     *
     * @param item
     */
    void add(T item) {
        Collection<T> collection = getActiveCollection();
        if (!collection.contains(item)) {
            collection.add(item);
        }
    }

    void remove(T item) {
        getActiveCollection().remove(item);
    }

    void clear() {
        getActiveCollection().clear();
    }

    static class Access<T> {
        private Collection<T> items;
        private int size;

        Collection<T> getItems() {
            return items;
        }

        int getSize() {
            return size;
        }
    }
}
