package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Calls a framework method by name where it may be missing or hidden, e.g. WebView's
 * removeJavascriptInterface, which exists from API 11.
 */
public class ReflectionUtils {

    /**
     * Invokes clazz.name(args) on target when the device's API level is at least minSdk. Returns
     * the method's result, or null when skipped or when the call fails.
     */
    public static Object invoke(Class<?> clazz, Object target, String name, Class<?>[] types, Object[] args,
                                int minSdk) {
        if (Build.VERSION.SDK_INT < minSdk) {
            return null;
        }
        try {
            Method method = clazz.getMethod(name, types == null ? new Class<?>[0] : types);
            return method.invoke(target, args == null ? new Object[0] : args);
        } catch (Exception e) {
            return null;
        }
    }
}
