/*
 * Keeps a process-wide set of class loaders and resolves a class name by trying the caller's
 * loader first, then each other registered loader in set order.
 */
package com.taobao.cun.bundle.framework;

import java.util.HashSet;

public class BundleClassLoaderManager {

	/**
	 * Static and unsynchronized; being a HashSet, a loader registered twice is kept once.
	 */
	private static HashSet<ClassLoader> classLoaders = new HashSet<ClassLoader>();

	public static void register(ClassLoader classLoader){
		if(classLoader != null)
			classLoaders.add(classLoader);
	}

	public static Class<?> loadClass(String className, ClassLoader callerClassLoader){
		Class<?> cls = null;
		if(callerClassLoader != null){
			try{
				cls = callerClassLoader.loadClass(className);
			}catch (ClassNotFoundException e){
				cls = null;
			}
		}
		if(cls == null){
			// fall back to every other registered class loader
			for(ClassLoader loader:classLoaders){
				if(loader == callerClassLoader)
					continue;
				try{
					cls = loader.loadClass(className);
				}catch (ClassNotFoundException ex){
					cls = null;
				}
				// The first loader that finds the class wins; if none finds it, the method returns
				// null rather than throwing.
				if(cls != null)
					break;
			}
		}
		return cls;
	}
}
