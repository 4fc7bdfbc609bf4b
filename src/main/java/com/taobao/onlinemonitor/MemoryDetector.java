/*
 * Estimates how much memory each leak candidate keeps reachable, then inspects the static object
 * fields of the candidates' classes. findLeaks sizes each non-null candidate and adds its class to
 * seenClasses. findStaticVariables reads only the classes gathered there, so it reports nothing
 * until findLeaks has run, and classes stay in the set across calls. Both walk object graphs
 * through sizeOf, which follows the fields instanceFields returns down to MAX_DEPTH levels.
 */
package com.taobao.onlinemonitor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Looks through the objects the monitor still holds after their activity ended (leak candidates)
 * and through the static fields of their classes, sizing what each one keeps alive.
 */
public class MemoryDetector {
	/**
	 * Levels 0 to 3 below the start object are sized; anything deeper adds nothing, which bounds
	 * the walk on large graphs.
	 */
	static final int MAX_DEPTH = 3;
	/**
	 * Filled by findLeaks and read by findStaticVariables; as a set, a class reached through
	 * several candidates is inspected once.
	 */
	final HashSet<Class<?>> seenClasses = new HashSet<Class<?>>();

	public static class LeakItem {
		public String name;
		public long size;
		public String trace;
	}

	public static class StaticVariable {
		public String fieldName;
		public String typeName;
		public int size;
		public int count;
		public boolean singleton;
	}

	public static class StaticOwner {
		public String className;
		public int totalSize;
		public int instanceCount;
		public List<StaticVariable> variables = new ArrayList<StaticVariable>();

		@Override
		public boolean equals(Object o) {
			return o instanceof StaticOwner && ((StaticOwner) o).className.equals(className);
		}

		@Override
		public int hashCode() {
			return className.hashCode();
		}
	}

	/** Each live candidate with the bytes it keeps reachable and the fields that hold them. */
	public List<LeakItem> findLeaks(List<Object> candidates) {
		List<LeakItem> items = new ArrayList<LeakItem>();
		if (candidates == null) {
			return items;
		}
		for (Object o : candidates) {
			if (o == null) {
				continue;
			}
			seenClasses.add(o.getClass());
			LeakItem item = new LeakItem();
			item.name = o.getClass().getName();
			// Each candidate gets a fresh map, so an object reachable from two candidates counts
			// in both sizes; identity keys keep equal but distinct objects apart and stop cycles.
			IdentityHashMap<Object, Boolean> visited = new IdentityHashMap<Object, Boolean>();
			item.size = sizeOf(o, visited, 0);
			StringBuilder trace = new StringBuilder();
			// The trace lists every instance field of the class and its superclasses, subclass
			// fields first, as DeclaringClass.field : declared type, never the values.
			for (Field f : instanceFields(o.getClass())) {
				trace.append(f.getDeclaringClass().getSimpleName()).append('.').append(f.getName())
						.append(" : ").append(f.getType().getName()).append('\n');
			}
			item.trace = trace.toString();
			items.add(item);
		}
		return items;
	}

	/** The static object fields of the classes seen among the candidates, largest owners first. */
	public List<StaticOwner> findStaticVariables() {
		List<StaticOwner> owners = new ArrayList<StaticOwner>();
		for (Class<?> c : seenClasses) {
			StaticOwner owner = null;
			// Only statics declared by the class itself are read, not inherited ones; primitive
			// fields, null values and fields that throw on access are skipped.
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) {
					continue;
				}
				Object value;
				try {
					f.setAccessible(true);
					value = f.get(null);
				} catch (Throwable e) {
					continue;
				}
				if (value == null) {
					continue;
				}
				// The owner is created on the first usable field, so a class with no non-null
				// static object field adds no entry.
				if (owner == null) {
					owner = new StaticOwner();
					owner.className = c.getName();
				}
				StaticVariable v = new StaticVariable();
				v.fieldName = f.getName();
				v.typeName = value.getClass().getName();
				IdentityHashMap<Object, Boolean> visited = new IdentityHashMap<Object, Boolean>();
				v.size = (int) sizeOf(value, visited, 0);
				// After the walk the map holds every distinct object reached within the depth
				// limit, the static value included, so count is that object count.
				v.count = visited.size();
				v.singleton = value.getClass() == c;
				owner.variables.add(v);
				owner.totalSize += v.size;
				owner.instanceCount += v.count;
			}
			if (owner != null) {
				owners.add(owner);
			}
		}
		java.util.Collections.sort(owners, new java.util.Comparator<StaticOwner>() {
			@Override
			public int compare(StaticOwner a, StaticOwner b) {
				return b.totalSize - a.totalSize;
			}
		});
		return owners;
	}

	static List<Field> instanceFields(Class<?> c) {
		List<Field> fields = new ArrayList<Field>();
		for (; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers())) {
					fields.add(f);
				}
			}
		}
		return fields;
	}

	/** A shallow estimate: 12 bytes a header, 4 or 8 a field, array contents, then what the fields reach. */
	static long sizeOf(Object o, IdentityHashMap<Object, Boolean> visited, int depth) {
		if (o == null || visited.containsKey(o) || depth > MAX_DEPTH) {
			return 0;
		}
		visited.put(o, Boolean.TRUE);
		Class<?> c = o.getClass();
		long size = 12;
		if (c.isArray()) {
			int len = java.lang.reflect.Array.getLength(o);
			if (c.getComponentType().isPrimitive()) {
				Class<?> t = c.getComponentType();
				return size + (long) len * (t == long.class || t == double.class ? 8
						: t == int.class || t == float.class ? 4 : t == short.class || t == char.class ? 2 : 1);
			}
			for (int i = 0; i < len; i++) {
				size += 4 + sizeOf(java.lang.reflect.Array.get(o, i), visited, depth + 1);
			}
			return size;
		}
		// Example: an object with one int field and one reference to an int[3] sizes to 12 + 4 + 4
		// + (12 + 3*4) = 44.
		for (Field f : instanceFields(c)) {
			if (f.getType().isPrimitive()) {
				size += (f.getType() == long.class || f.getType() == double.class) ? 8 : 4;
				continue;
			}
			size += 4;
			try {
				f.setAccessible(true);
				size += sizeOf(f.get(o), visited, depth + 1);
			} catch (Throwable e) {
				// a field that can't be read counts as its reference only
			}
		}
		return size;
	}
}
