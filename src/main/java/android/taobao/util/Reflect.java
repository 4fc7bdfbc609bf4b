package android.taobao.util;

import java.lang.reflect.Field;

/**
 * Reflection helpers of the SDK.
 */
public class Reflect {
    /**
     * Sets the field name, declared by cls, of target to value; false when cls has no such field
     * or it can't be set.
     */
    public static boolean fieldSet(Class<?> cls, Object target, String name, Object value) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(target, value);
            return true;
        } catch (Exception e) {
            TaoLog.Logw("Reflect", "can't set " + cls.getName() + "." + name + ": " + e);
            return false;
        }
    }
}
