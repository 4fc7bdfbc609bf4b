/*
 * Reads one array element by index, parsing the property name as a decimal number.
 */
package unnamed;

import java.lang.reflect.Array;

import pnf.this_.object.does.not.Exist;

class ArrayPropertyAccessor implements PropertyAccessor {
    @Override
    public boolean canAccess(Object target, Class<?> type, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        // Decides by the declared type, not by the target object.
        return type.isArray();
    }

    @Override
    public Object getValue(Object target, Class<?> type, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            // Name "1" returns element 1, boxed for primitive arrays; non-numeric or out-of-range
            // names log and give null.
            return Array.get(target, Integer.parseInt(name));
        } catch (Exception e) {
            Logger.warn(e.getMessage());
        }
        return null;
    }
}
