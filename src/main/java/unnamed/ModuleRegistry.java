/*
 * Static map from module type to module class: register overwrites any earlier class for the same
 * type, and find returns null for unregistered types.
 */
package unnamed;

import android.taobao.promotion.core.Module;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {

    private static Map<Module.Type, Class<? extends Module>> modules = new HashMap<Module.Type, Class<? extends Module>>();

    public static void register(Module.Type type, Class<? extends Module> module) {
        modules.put(type, module);
    }

    public static Class<? extends Module> find(Module.Type type) {
        return modules.get(type);
    }

}
