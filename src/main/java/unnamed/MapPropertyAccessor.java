/*
 * Reads a Map entry using the property name as a String key.
 */
package unnamed;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

class MapPropertyAccessor implements PropertyAccessor {
    @Override
    public boolean canAccess(Object target, Class<?> type, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        return (target instanceof Map);
    }

    @Override
    public Object getValue(Object target, Class<?> type, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        Map map = (Map) target;
        // A missing key and a null value both give null; an Integer key 1 is not found by name
        // "1".
        return map.get(name);
    }
}
