// Stand-in for the pop-layer SDK's object search (outside code, not available): finds, through
// the fields of an object and of the objects they hold, the first instance of a type.
package com.alibaba.poplayer.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Set;

public final class InternalDebugger {
    private static final int MAX_DEPTH = 4;

    private InternalDebugger() {
    }

    public static Object findInstance(Class<?> type, Object from, Set searched) {
        return find(type, from, searched, 0);
    }

    @SuppressWarnings("unchecked")
    private static Object find(Class<?> type, Object from, Set searched, int depth) {
        if (from == null || depth > MAX_DEPTH || !searched.add(System.identityHashCode(from))) {
            return null;
        }
        for (Class<?> c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("java.")) {
                break;
            }
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(from);
                    if (type.isInstance(value)) {
                        return value;
                    }
                    Object found = find(type, value, searched, depth + 1);
                    if (found != null) {
                        return found;
                    }
                } catch (Exception e) {
                    // an inaccessible field is skipped
                }
            }
        }
        return null;
    }
}
