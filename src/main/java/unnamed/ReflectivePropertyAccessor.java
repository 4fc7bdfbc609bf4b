/*
 * Reads a property by reflection, trying in order a cached method, a cached field, a public getX
 * or isX method, and a public field. Lookups and misses are kept in static LRU caches shared by
 * all instances and keyed by class name, "[]" and property name, so type com.a.User with name
 * "age" uses key "com.a.User[]age". canAccess accepts anything, so this accessor can serve as a
 * fallback.
 */
package unnamed;

import android.util.LruCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import pnf.this_.object.does.not.Exist;

class ReflectivePropertyAccessor implements PropertyAccessor {

    // reflective lookup results, keyed by class name and property name
    private static final LruCache<String, Method> methodCache = new LruCache<>(64);
    /**
     * The miss caches record names with no getter or no field, so later calls skip the failed
     * reflective lookup.
     */
    private static final LruCache<String, String> missingGetterCache = new LruCache<>(16);
    private static final LruCache<String, Field> fieldCache = new LruCache<>(32);
    private static final LruCache<String, String> missingFieldCache = new LruCache<>(16);

    @Override
    public boolean canAccess(Object target, Class<?> type, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }

    @Override
    public Object getValue(Object target, Class<?> type, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        String keyName = type.getName() + "[]" + name;
        Method m = methodCache.get(keyName);

        // A cached method that fails on invoke logs and returns null; the field path is not tried.
        if (m != null) {
            try {
                return m.invoke(target);
            } catch (Exception e) {
                Logger.warn(e.getMessage());
            }
            return null;
        }

        Field f = fieldCache.get(keyName);
        if (f != null) {
            try {
                return f.get(target);
            } catch (Exception e) {
                Logger.warn(e.getMessage());
            }
            return null;
        }

        // A key marked missing below skips this block; an uncached key gets null and the lookup
        // runs.
        if (missingGetterCache.get(keyName) != "") {
            try {
                // An empty name throws here and is caught below, giving null.
                String methodName = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                Method method = type.getMethod(methodName);
                methodCache.put(keyName, method);
                return method.invoke(target);
            } catch (NoSuchMethodException e) {
                try {
                    String methodName = "is" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                    Method method = type.getMethod(methodName);
                    methodCache.put(keyName, method);
                    return method.invoke(target);
                } catch (NoSuchMethodException ex) {
                    // Neither getAge nor isAge exists for name "age": remember that and fall
                    // through to fields.
                    missingGetterCache.put(keyName, "");
                } catch (Exception ex) {
                    Logger.warn(ex.getMessage());
                    return null;
                }
            } catch (Exception e) {
                Logger.warn(e.getMessage());
                return null;
            }
        }

        if (missingFieldCache.get(keyName) != "") {
            try {
                // getField sees only public fields, inherited ones included.
                Field field = type.getField(name);
                fieldCache.put(keyName, field);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                missingFieldCache.put(keyName, "");
            } catch (Exception e) {
                Logger.warn(e.getMessage());
                return null;
            }
        }

        return null;
    }
}
