/*
 * Looks up a named setting under the group "android_detail" through the registered string
 * resolver. When no resolver is registered, it returns the given default.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class ConfigUtils {
    public static String getConfig(String name, String defaultValue) {
        Exist.b(Exist.a() ? 1 : 0);
        if (AdapterRegistry.getStringResolver() != null) {
            return AdapterRegistry.getStringResolver().resolve("android_detail", name, defaultValue);
        }
        return defaultValue;
    }
}
