package com.taobao.detail.toolkit;

import java.util.ArrayList;

/**
 * Nested timing of a page's steps: start begins a new run with its first step, enter opens a step
 * inside the current one, release closes the innermost open step; dump lists each step indented
 * by depth with its time in ms (open steps until now).
 */
public class Profiler {

    private static class Entry {
        final String name;
        final int depth;
        final long start = System.currentTimeMillis();
        long end = -1;

        Entry(String name, int depth) {
            this.name = name;
            this.depth = depth;
        }
    }

    private static final ArrayList<Entry> entries = new ArrayList<Entry>();
    private static final ArrayList<Entry> open = new ArrayList<Entry>();

    public static synchronized void start(String name) {
        reset();
        enter(name);
    }

    public static synchronized void enter(String name) {
        Entry entry = new Entry(name, open.size());
        entries.add(entry);
        open.add(entry);
    }

    public static synchronized void release() {
        if (!open.isEmpty()) {
            open.remove(open.size() - 1).end = System.currentTimeMillis();
        }
    }

    public static synchronized String dump() {
        StringBuilder out = new StringBuilder();
        long now = System.currentTimeMillis();
        for (Entry entry : entries) {
            for (int i = 0; i < entry.depth; i++) {
                out.append("  ");
            }
            out.append(entry.name).append(": ").append((entry.end < 0 ? now : entry.end) - entry.start).append("ms\n");
        }
        return out.toString();
    }

    public static synchronized void reset() {
        entries.clear();
        open.clear();
    }
}
