/*
 * A static registry from each module type to the Module class that ModuleContainer.ensureModule
 * instantiates; a type must be registered before it is ensured.
 */
package android.taobao.promotion.core;

import android.taobao.promotion.core.Module.Type;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述模块标识与模块的对应关系
 * 
 */
public class ModuleTypeMapping {
	private static Map<Type, Class<? extends Module>> classes = new HashMap<Type, Class<? extends Module>>();

	public static void register(Type type, Class<? extends Module> clazz) {
		// Registering a type again replaces its class; a type that was never registered gives null
		// from getModuleClass.
		classes.put(type, clazz);
	}

	public static Class<? extends Module> getModuleClass(Type type) {
		return classes.get(type);
	}
}
