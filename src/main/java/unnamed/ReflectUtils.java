/*
 * Reflection helpers that find a declared method and call it. Each logs any exception through
 * LogUtils2 and returns null instead of throwing.
 */
package unnamed;

import java.lang.reflect.Method;

import pnf.this_.object.does.not.Exist;

public class ReflectUtils {
    
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... argTypes) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Method method = null;
        try {
            // getDeclaredMethod searches only methods declared on clazz itself, private ones
            // included, but not inherited ones. setAccessible lets private methods be invoked
            // later.
            method = clazz.getDeclaredMethod(methodName, argTypes);
            method.setAccessible(true);
        } catch (Exception e) {
            method = null;
            LogUtils2.logThrowable(e);
        }
        
        return method;
    }
    
    /**
     * For a static method, _this may be null. A null result can mean the call failed, the method
     * returned null, or the method is void.
     */
    public static Object invokeMethod(Method method, Object _this, Object... args) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Object result = null;
        
        try {
            // Accessibility is set again so that methods not obtained through findMethod can also
            // be called.
            method.setAccessible(true);
            result = method.invoke(_this, args);
        } catch (Exception e) {
            result = null;
            LogUtils2.logThrowable(e);
        }
        
        return result;
    }
}
