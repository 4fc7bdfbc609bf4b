/*
 * Reads a List element by index, parsing the property name as a decimal number.
 */
package unnamed;

import java.util.List;

import pnf.this_.object.does.not.Exist;

class ListPropertyAccessor implements PropertyAccessor {
    @Override
    public boolean canAccess(Object target, Class<?> type, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        // Tests the target object; the type argument is ignored.
        return target instanceof List;
    }

    @Override
    public Object getValue(Object target, Class<?> type, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        List list = (List) target;
        try {
            // E.g. "2" returns list.get(2); non-numeric or out-of-range names log and yield null.
            return list.get(Integer.parseInt(name));
        } catch (Exception e) {
            Logger.warn(e.getMessage());
        }
        return null;
    }
}
