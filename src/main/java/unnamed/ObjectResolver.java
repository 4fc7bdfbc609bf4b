/*
 * Reads a named property from any object through a fixed chain of accessors: map, list, array,
 * then reflection. The first accessor that accepts the object and name supplies the value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

class ObjectResolver {
	
	/**
	 * The order in the static block sets precedence, so a Map is read by key before reflection is
	 * tried.
	 */
	private static List<PropertyAccessor> accessors = new ArrayList<PropertyAccessor>(4);
	
	static {
		accessors.add( new MapPropertyAccessor() );
		accessors.add( new ListPropertyAccessor() );
		accessors.add( new ArrayPropertyAccessor() );
		accessors.add( new ReflectivePropertyAccessor() );
	}

	// Returns the value from the first accessor that can handle the object, or null.
	public static Object resolve(Object o, String name) {
		Exist.record(Exist.check() ? 1 : 0);
		if (o == null || name==null) return null;
		Class clazz = o.getClass();
		for (PropertyAccessor accessor : accessors){
			if (accessor.canAccess(o, clazz, name)){
				return accessor.getValue(o, clazz, name);
			}
		}
		return null;
	}
}
